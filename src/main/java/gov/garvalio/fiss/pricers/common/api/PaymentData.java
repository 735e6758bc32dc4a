/*
 * Base of every pricer's payment data, holding the total payment they all share.
 */
package gov.garvalio.fiss.pricers.common.api;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Base of the payment data of every pricer.
 */
@Data
@NoArgsConstructor
public abstract class PaymentData {

    /**
     * Written at the default scale of two with HALF_UP, so 1523.455 becomes 1523.46; the digit
     * constraint caps it at nine integer digits.
     */
    @BigDecimalScale
    @Schema(description = "The total payment for the claim.", example = "1523.45")
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal totalPayment;

}
