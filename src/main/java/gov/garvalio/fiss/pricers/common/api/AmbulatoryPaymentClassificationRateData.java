/*
 * Holds one row of the ambulatory payment classification rate table as a Lombok bean, with Bean
 * Validation constraints on each field's format and range. The nested Fields class repeats the
 * field names as string constants so that other code can refer to the JSON properties without
 * hard-coding literals. The three monetary fields share a pattern of nonnegative values with at
 * most two decimal places. Each field has its own integer-digit limit.
 */
package gov.garvalio.fiss.pricers.common.api;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The rate data associated with an ambulatory payment classification code.
 */
@Data
@NoArgsConstructor
@Schema(description = "The rate data associated with an ambulatory payment classification code.")
public class AmbulatoryPaymentClassificationRateData
{

    /**
     * The ambulatory payment classification code. Exactly five digits, beginning with a zero.
     */
    @Pattern(regexp = "0\\d{4}")
    @Schema(description = "The ambulatory payment classification code.", example = "04321", required = true)
    private String ambulatoryPaymentClassificationCode;

    /**
     * The effective date of the ambulatory payment classification rate.
     */
    @Schema(description = "The effective date of the ambulatory payment classification rate.", example = "2020-10-20", required = true)
    @StrictLocalDate
    private LocalDate effectiveDate;

    /**
     * The minimum coinsurance rate.
     */
    @BigDecimalScale
    @DecimalMax("99999.99")
    @DecimalMin("0")
    @Digits(integer = 5, fraction = 2)
    @Schema(description = "The minimum coinsurance rate.", example = "12345.99", required = true)
    private BigDecimal minimumCoinsuranceRate;

    /**
     * The national coinsurance rate.
     */
    @BigDecimalScale
    @DecimalMax("99999.99")
    @DecimalMin("0")
    @Digits(integer = 5, fraction = 2)
    @Schema(description = "The national coinsurance rate.", example = "12345.99", required = true)
    private BigDecimal nationalCoinsuranceRate;

    /**
     * The payment rate.
     */
    @BigDecimalScale
    @DecimalMax("999999.99")
    @DecimalMin("0")
    @Digits(integer = 6, fraction = 2)
    @Schema(description = "The payment rate.", example = "123456.99", required = true)
    private BigDecimal paymentRate;

    /**
     * The status indicator.
     */
    @Pattern(regexp = "[A-Z]\\d?")
    @Schema(description = "The status indicator.", example = "J2", required = true)
    private String statusIndicator;

    /**
     * A list of JSON property names.
     */
    public static final class Fields
    {
        /**
         * The code pattern "0\d{4}" accepts "04321" but rejects "14321" or "4321". Each constant's
         * value must stay equal to its field's name, so renaming a field means changing its
         * constant too.
         */
        public static final String AMBULATORY_PAYMENT_CLASSIFICATION_CODE = "ambulatoryPaymentClassificationCode";
        public static final String EFFECTIVE_DATE = "effectiveDate";
        public static final String MINIMUM_COINSURANCE_RATE = "minimumCoinsuranceRate";
        /**
         * Both coinsurance rates allow up to five integer digits, so 99999.99 passes and 100000.00
         * fails.
         */
        public static final String NATIONAL_COINSURANCE_RATE = "nationalCoinsuranceRate";
        /**
         * The payment rate allows six integer digits, so 123456.99 passes and 1234567.00 fails.
         */
        public static final String PAYMENT_RATE = "paymentRate";
        /**
         * The status indicator must be one capital letter with an optional single digit, so "J2"
         * and "J" pass but "J23" and "j2" fail.
         */
        public static final String STATUS_INDICATOR = "statusIndicator";
    }
}
