package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.PaymentData;
import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The HHA prospective payment data.
 */
@Data
@Schema(description = "The HHA prospective payment data.",
extensions = @Extension(name = "cobol-declaration", properties = @ExtensionProperty(name = "HHA-INPUT-DATA", value = "<structure>")))
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class HhaPaymentData extends PaymentData {

    /**
     * The payment amount calculated by the Pricer for the Health Insurance Prospective Payment System Code
     * (HIPPS) code.
     */ // HHA-HRG-PAY
    @BigDecimalScale
    @NotNull
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The payment amount calculated by the Pricer for the "
        + "Health Insurance Prospective Payment System Code (HIPPS) code.",
        example = "2129.06",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-HRG-PAY", value = "PIC 9(09)V9(02)")))
    private BigDecimal hhrgPayment = BigDecimalUtils.ZERO;

    /**
     * The weight used to determine the payment amount on the claim.
     */ // HHA-HRG-WGTS
    @BigDecimalScale(scale = 4)
    @DecimalMin("0")
    @DecimalMax("99.9999")
    @Digits(integer = 2, fraction = 4)
    @NotNull
    @FixedValue
    @Schema(description = "The weight used to determine the payment amount on the claim.",
        example = "12.5932",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-HRG-WGTS", value = "PIC 9(02)V9(04)")))
    private BigDecimal hhrgWeight = BigDecimal.ZERO.setScale(4, 
                                                             RoundingMode.HALF_UP);

    /**
     * The late submission penalty amount.
     */ // HHA-LATE-SUB-PEN-AMT
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The late submission penalty amount.",
        example = "50.20",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-LATE-SUB-PEN-AMT", value = "PIC 9(9)V9(2)")))
    private BigDecimal lateSubmissionPenaltyAmount = BigDecimalUtils.ZERO;

    /**
     * The outlier payment amount in addition to any HRG payment amounts.
     */ // HHA-OUTLIER-PAYMENT
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The outlier payment amount in addition to any HRG payment amounts.",
        example = "3500.29",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-OUTLIER-PAYMENT", value = "PIC 9(09)V9(02)")))
    private BigDecimal outlierPayment = BigDecimalUtils.ZERO;

    /**
     * The revenue data.
     */ // HHA-REVENUE-DATA
    @ArraySchema(arraySchema = @Schema(description = "The revenue data."),
         uniqueItems = true,
         extensions = @Extension(name = "cobol-declaration", properties =
                 @ExtensionProperty(name = "HHA-REVENUE-DATA", value = "<structure>")))
    @NotNull
    @Size(min = 6, max = 6)
    @Valid
    private List<@NotNull RevenuePaymentData> revenuePayments;

    /**
     * The Home Health PPS payment without applying any provider-specific adjustments.
     */ // HHA-PPS-STD-VALUE
    @BigDecimalScale
    @NotNull
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The Home Health PPS payment without applying any provider-specific adjustments.",
        example = "995.29",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-PPS-STD-VALUE", value = "PIC 9(9)V99")))
    private BigDecimal standardizedPayment = BigDecimalUtils.ZERO;

    /**
     * The total number of visits used to determine if the claim must be paid as a low-utilization payment
     * adjustment (LUPA).
     */ // HHA-REVENUE-SUM1-6-QTY-ALL
    @Max(99999)
    @Min(0)
    @NotNull
    @Schema(description = "The total number of visits used to determine if the claim must be paid "
        + "as a low-utilization payment adjustment (LUPA).",
        example = "9",
        extensions = @Extension(name = "cobol-declaration", properties =
            @ExtensionProperty(name = "HHA-REVENUE-SUM1-6-QTY-ALL", value = "PIC 9(05)")))
    private int totalQuantityOfCoveredVisits;

    /**
     * The value-based purchasing (VBP) adjustment amount.
     */ // HHA-VBP-ADJ-AMT
    @BigDecimalScale
    @ValidDecimalOutputWithTwoFractionDigits
    @Schema(description = "The value-based purchasing (VBP) adjustment amount.",
        example = "152.99",
        extensions = @Extension(name = "cobol-declaration", properties =
                @ExtensionProperty(name = "HHA-VBP-ADJ-AMT", value = "PIC S9(9)V99")))
    private BigDecimal valueBasedPurchasingAdjustmentAmount = BigDecimalUtils.ZERO;

}
