/*
 * Adds three SNF outputs to the base payment data: the change made by the VBP multiplier, the wage
 * index used, and the rural or urban indicator.
 */
package gov.garvalio.fiss.pricers.snf.api.v2;

import gov.garvalio.fiss.pricers.common.api.PaymentData;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The SNF payment data.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "The SNF payment data.")
public class SnfPaymentData extends PaymentData {

    /**
     * Must have at most two fraction digits. A negative value, as in the example -23.44, means the
     * multiplier lowered the payment.
     */
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The change of the payment made by the value-based purchasing multiplier.", example = "-23.44")
    private BigDecimal valueBasedPurchasingPaymentDifference;

    /**
     * Serialized at scale 4, so an index of 1.04 is written as 1.0400.
     */
    @BigDecimalScale(scale = 4)
    @Schema(description = "The wage index the claim was priced with.", example = "1.0400")
    private BigDecimal finalWageIndex;

    @Pattern(regexp = "[RU]")
    @Schema(description = "R when the provider's area is rural, U when it is urban.", example = "U")
    private String regionIndicator;

}
