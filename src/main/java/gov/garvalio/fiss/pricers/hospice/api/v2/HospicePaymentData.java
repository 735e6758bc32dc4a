package gov.garvalio.fiss.pricers.hospice.api.v2;

import gov.garvalio.fiss.pricers.common.api.PaymentData;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The hospice payment data.")
public class HospicePaymentData extends PaymentData {

    // The rules store each payment rounded to cents, as @BigDecimalScale does not reach list elements.
    @ArraySchema(schema = @Schema(description = "The payment of a billing group, in the order of the claim's billing groups.",
            example = "2145.60"))
    private List<BigDecimal> billingGroupPayments;
}
