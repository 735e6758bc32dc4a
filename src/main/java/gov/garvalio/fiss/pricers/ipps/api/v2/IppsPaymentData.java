/*
 * Holds the inpatient prospective payment values that claim pricing produces, as a mutable bean
 * whose accessors, toString, equals and hashCode come from Lombok, with equality also covering the
 * inherited PaymentData state. Each field carries Bean Validation bounds and an OpenAPI schema
 * extension naming the COBOL PPS-DATA item and PIC layout it mirrors, so its numeric limits follow
 * those picture clauses. Amounts and the average stay start as scaled zeros rather than null, so a
 * fresh object already satisfies this class's @NotNull constraints.
 */
package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.PaymentData;
import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * This class includes payment-related values created during the claim pricing process.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The IPPS prospective payment data.",
        extensions = @Extension(
                name = "cobol-declaration",
                properties = {
                        @ExtensionProperty(name = "PPS-DATA", value = "<structure>")
                }
        ))
public class IppsPaymentData extends PaymentData {

    // The bounds mirror PIC 9(02)V9(01), two integer digits and one fraction digit: 12.1 and 99.9
    // pass, 100.0 fails both DecimalMax and Digits, and 12.15 fails Digits on its second fraction
    // digit. The initializer yields 0.0, a zero already at one-place scale.
    @BigDecimalScale(scale = 1, roundingMode = RoundingMode.HALF_UP)
    @DecimalMin("0")
    @DecimalMax("99.9")
    @Digits(integer = 2, fraction = 1)
    @NotNull
    @Schema(description = "The average length of stay.",
            example = "12.1",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-AVG-LOS", value = "PIC 9(02)V9(01)")
                    }
            ))
    @FixedValue
    private BigDecimal averageLengthOfStay = BigDecimal.ZERO.setScale(1, RoundingMode.HALF_UP);

    // Unlike the other decimals this has no initializer and no @NotNull, so it stays null until
    // set, and Bean Validation treats null as valid for DecimalMin, DecimalMax and Digits. Once
    // set, the same 0 to 99.9 range and two-plus-one digit limit as the average stay apply.
    @DecimalMin("0")
    @DecimalMax("99.9")
    @Digits(integer = 2, fraction = 1)
    @Schema(description = "The number of days cut off.",
            example = "15.2",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-DAYS-CUTOFF", value = "PIC 9(02)V9(01)")
                    }
            ))
    @FixedValue
    private BigDecimal daysCutoff;

    // The range 0 to 99 matches the two-digit PIC 9(02); as a primitive the field defaults to 0
    // and cannot be null.
    @Max(99)
    @Min(0)
    @NotNull
    @Schema(description = "The number of lifetime reserve days used.",
            example = "12",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-LTR-DAYS-USED", value = "PIC 9(02)")
                    }
            ))
    private int lifetimeReserveDaysUsed;

    // Starts at 0.00, a two-place zero matching the V9(02) fraction width; with six integer digits
    // the picture holds at most 999999.99.
    @BigDecimalScale(roundingMode = RoundingMode.HALF_UP)
    @NotNull
    @Schema(description = "The operating disproportionate share hospital adjustment.",
            example = "345879.06",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OPER-DSH-ADJ", value = "PIC 9(06)V9(02)")
                    }
            ))
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal operatingDisproportionateShareHospitalAdjustment = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    // Shares the two-place zero start and six-plus-two picture of the other operating amounts; the
    // example 39084.75 fits well within it.
    @BigDecimalScale(roundingMode = RoundingMode.HALF_UP)
    @NotNull
    @Schema(description = "The operating federal-specific portion part.",
            example = "39084.75",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OPER-FSP-PART", value = "PIC 9(06)V9(02)")
                    }
            ))
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal operatingFederalSpecificPortionPart = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    // Hospital-specific counterpart of the federal portion, with the same 0.00 default and PIC
    // 9(06)V9(02) width.
    @BigDecimalScale(roundingMode = RoundingMode.HALF_UP)
    @NotNull
    @Schema(description = "The operating hospital-specific portion part.",
            example = "98734.56",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OPER-HSP-PART", value = "PIC 9(06)V9(02)")
                    }
            ))
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal operatingHospitalSpecificPortionPart = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    // The example 239048.57 fills all six integer digits of its picture.
    @BigDecimalScale(roundingMode = RoundingMode.HALF_UP)
    @NotNull
    @Schema(description = "The operating indirect medical education adjustment.",
            example = "239048.57",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OPER-IME-ADJ", value = "PIC 9(06)V9(02)")
                    }
            ))
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal operatingIndirectMedicalEducationAdjustment = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    // The only amount declared with seven integer digits, PIC 9(07)V9(02), so it holds up to
    // 9999999.99; the example 9823705.46 would not fit the six-digit width of the other operating
    // fields.
    @BigDecimalScale(roundingMode = RoundingMode.HALF_UP)
    @NotNull
    @Schema(description = "The operating outlier payment part.",
            example = "9823705.46",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OPER-OUTLIER-PART", value = "PIC 9(07)V9(02)")
                    }
            ))
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal operatingOutlierPaymentPart = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    // Allows 0 to 999, the three digits of PIC 9(03), a wider range than the two-digit lifetime
    // reserve days.
    @Max(999)
    @Min(0)
    @NotNull
    @Schema(description = "The number of outlier days.",
            example = "3",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-OUTLIER-DAYS", value = "PIC 9(03)")
                    }
            ))
    private int outlierDays;

    // Shares the 0 to 999 range and zero default of the outlier days; the example 90 sits well
    // inside it.
    @Max(999)
    @Min(0)
    @NotNull
    @Schema(description = "The number of regular days used.",
            example = "90",
            extensions = @Extension(
                    name = "cobol-declaration",
                    properties = {
                            @ExtensionProperty(name = "PPS-REG-DAYS-USED", value = "PIC 9(03)")
                    }
            ))
    private int regularDaysUsed;

}
