package gov.garvalio.fiss.pricers.common.api;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The data related to an ambulatory payment classification (APC).
 */
@Data
@NoArgsConstructor
@Schema(description = "The data related to an ambulatory payment classification (APC).")
public class AmbulatoryPaymentClassificationData
{

    /**
     * The ambulatory payment classification (APC) for which coinsurance will be reduced.
     */
    @NotNull
    @Pattern(regexp = "\\d{4}", message = "must be four digits")
    @Schema(description = "The ambulatory payment classification (APC) for which coinsurance will be reduced.", example = "0950")
    private String ambulatoryPaymentClassificationCode;

    /**
     * The reduced coinsurance amount elected.
     */
    @BigDecimalScale
    @DecimalMax("9999.99")
    @DecimalMin("0")
    @Digits(integer = 4, fraction = 2)
    @NotNull
    @Schema(description = "The reduced coinsurance amount elected.", example = "21.71")
    private BigDecimal reducedCoinsuranceAmount;

}
