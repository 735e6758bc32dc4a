package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An output revenue line payment.
 */
@Data
@Schema(description = "An output revenue line payment.",
extensions = @Extension(name = "cobol-declaration", properties = @ExtensionProperty(name = "HHA-REVENUE-DATA", value = "<structure>")))
@EqualsAndHashCode
@NoArgsConstructor
@ToString
public class RevenuePaymentData {

    /**
     * The add-on amount to be applied to the earliest line item date with the corresponding revenue code.
     */ // HHA-REVENUE-ADD-ON-VISIT-AMT
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The add-on amount to be applied to the earliest line item date "
        + "with the corresponding revenue code.",
        example = "362.99",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-ADD-ON-VISIT-AMT", value = "PIC 9(09)V9(02)")))
    private BigDecimal addOnVisitAmount = BigDecimalUtils.ZERO;

    /**
     * The dollar amount of the low-utilization payment adjustment (LUPA) payment or the dollar amounts for
     * the purposes of calculating an outlier payment.
     */ // HHA-REVENUE-COST
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The dollar amount of the low-utilization payment adjustment (LUPA) "
        + "payment or the dollar amounts for the purposes of calculating an outlier payment.",
        example = "1200.99",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-COST", value = "PIC 9(09)V9(02)")))
    private BigDecimal cost = BigDecimalUtils.ZERO;

    /**
     * The dollar rate used to calculate the low-utilization payment adjustment (LUPA) payment or the dollar
     * amount for the purposes of calculating an outlier payment.
     */ // HHA-REVENUE-DOLL-RATE
    @BigDecimalScale
    @DecimalMin("0")
    @DecimalMax("999999999.99")
    @Digits(integer = 9, fraction = 2)
    @FixedValue
    @Schema(description = "The dollar rate used to calculate the low-utilization payment adjustment "
        + "(LUPA) payment or the dollar amount for the purposes of calculating an outlier payment.",
        example = "177.84",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-DOLL-RATE", value = "PIC 9(09)V9(02)")))
    private BigDecimal dollarRate = BigDecimalUtils.ZERO;

    /**
     * The associated revenue code.
     */ // HHA-REVENUE-CODE
    @NotNull
    @Pattern(regexp = "\\d{4}", message = "must be four digits")
    @Schema(description = "The associated revenue code.",
        example = "0841",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-REVENUE-CODE", value = "PIC X(04)")))
    private String revenueCode;

}
