/*
 * Describes one DRG table row as an API type: a three-digit DRG, the date its values take effect,
 * and its weight, average length of stay and outlier cutoff, each a decimal of bounded size.
 */
package gov.garvalio.fiss.pricers.ipps.api.v1;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * A row of the DRG table: the values of a DRG from its effective date on.
 */
@Data
@JsonPropertyOrder({"drg", "effectiveDate", "weight", "averageLengthOfStay", "daysCutoff"})
@Schema(description = "The values of a diagnosis-related group.")
public class DrgsTableEntry {

    // Exactly three digits, so DRG 1 must be written 001, unlike the claim's one-to-three-digit
    // field.
    @NotNull
    @Pattern(regexp = "\\d{3}")
    @Schema(description = "The diagnosis-related group.", example = "470")
    private String drg;

    @NotNull
    @Schema(description = "The date the values take effect.", example = "2025-10-01")
    private LocalDate effectiveDate;

    // @Digits allows at most two integer and four fraction digits, so the largest weight is
    // 99.9999.
    @NotNull
    @BigDecimalScale(scale = 4)
    @Digits(integer = 2, fraction = 4)
    @Schema(description = "The relative weight.", example = "1.9003")
    private BigDecimal weight;

    @NotNull
    @BigDecimalScale(scale = 1)
    @Digits(integer = 2, fraction = 1)
    @Schema(description = "The average length of stay.", example = "2.3")
    private BigDecimal averageLengthOfStay;

    // As with the average stay, up to two integer digits and one decimal, so at most 99.9.
    @NotNull
    @BigDecimalScale(scale = 1)
    @Digits(integer = 2, fraction = 1)
    @Schema(description = "The length of stay beyond which days count as outlier days.", example = "22.1")
    private BigDecimal daysCutoff;
}
