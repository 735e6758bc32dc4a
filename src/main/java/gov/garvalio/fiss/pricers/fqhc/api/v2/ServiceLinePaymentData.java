/*
 * Holds the priced result for one claim service line as a mutable bean, with Lombok-generated
 * accessors, equality and toString. Bean Validation annotations bound each value, and schema
 * extensions map amounts to fixed-width two-decimal output fields. The amount fields start at
 * zero, but returnCodeData must be set before validation passes.
 */
package gov.garvalio.fiss.pricers.fqhc.api.v2;

import gov.garvalio.fiss.pricers.common.api.ReturnCodeData;
import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.validation.Valid;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@Schema(description = "The calculated result for a service line.")
public class ServiceLinePaymentData {

    /**
     * These bounds match PIC 9(09)V99: at most 9 integer and 2 fraction digits, so 999999999.99 is
     * the largest value and negatives are rejected.
     */
    @BigDecimalScale
    @DecimalMin(value = "0")
    @DecimalMax(value = "999999999.99")
    @Digits(integer = 9, fraction = 2)
    @NotNull
    @Schema(
        description = "The add-on payment.",
        example = "90.25",
        extensions = {@Extension(name = "cobol-declaration", properties = {@ExtensionProperty(name = "O-LITEM-ADD-ON-PYMT", value = "PIC 9(09)V99")})}
    )
    @FixedValue
    private BigDecimal addOnPayment = BigDecimal.ZERO.setScale(2, RoundingMode.UNNECESSARY);

    /**
     * Unlike addOnPayment, this amount's range and scale are left to the custom two-fraction-digit
     * validator instead of DecimalMin, DecimalMax and Digits.
     */
    @BigDecimalScale
    @NotNull
    @Schema(
        description = "The coinsurance amount.",
        example = "4000.60",
        extensions = {@Extension(name = "cobol-declaration", properties = {@ExtensionProperty(name = "O-LITEM-COIN", value = "PIC 9(09)V99")})}
    )
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal coinsuranceAmount = BigDecimal.ZERO.setScale(2, RoundingMode.UNNECESSARY);

    /**
     * A primitive int can never be null, so NotNull adds nothing here; the value must lie from 0
     * to 450 and defaults to 0.
     */
    @Max(450)
    @Min(0)
    @NotNull
    @Schema(description = "The payment line number; matches the corresponding line number in the claim service lines.", example = "1")
    private int lineNumber;

    /**
     * This is the only amount without NotNull, so a null set here is not flagged by that check.
     */
    @BigDecimalScale
    @Schema(description = "The Maryland Primary Care Program (MDPCP) reduction amount.", example = "250.80")
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal mdpcpReductionAmount = BigDecimalUtils.ZERO;

    @BigDecimalScale
    @NotNull
    @Schema(
        description = "The line payment.",
        example = "250.99",
        extensions = {@Extension(name = "cobol-declaration", properties = {@ExtensionProperty(name = "O-LITEM-PYMT", value = "PIC 9(09)V99")})}
    )
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal payment = BigDecimal.ZERO.setScale(2, RoundingMode.UNNECESSARY);

    /**
     * This field has no default, so it stays null and fails NotNull until set; Valid cascades
     * validation into the nested return codes.
     */
    @NotNull
    @Valid
    private ReturnCodeData returnCodeData;

    public ServiceLinePaymentData() {}
}
