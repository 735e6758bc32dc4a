/*
 * Holds one CBSA's wage-index record as of a date, as written in answers and described in the
 * OpenAPI schema. The four index fields are read and written at four decimal places through
 * BigDecimalScale, the effective date is parsed strictly as yyyy-MM-dd, and the CBSA code is
 * checked by the ValidOutputCbsa constraint.
 */
package gov.garvalio.fiss.pricers.common.api;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;
import gov.garvalio.fiss.pricers.common.api.validation.ValidOutputCbsa;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The wage-index record of a CBSA in force on a date.
 */
@Data
@NoArgsConstructor
@Schema(description = "The wage-index record of a CBSA in force on a date.")
public class CbsaWageIndexData {

    @Schema(description = "The core-based statistical area (CBSA).", example = "16974")
    @ValidOutputCbsa
    private String cbsa;

    /**
     * StrictLocalDate refuses a day that does not exist, such as 2025-02-30, with a
     * DateValidationException rather than moving it to another day.
     */
    @Schema(description = "The date the record takes effect.", example = "2025-10-01", format = "yyyy-MM-dd")
    @StrictLocalDate
    private LocalDate effectiveDate;

    /**
     * Scale 4 with the default HALF_UP rounding, so 1.03985 is written as 1.0399 and 1.04 as
     * 1.0400.
     */
    @BigDecimalScale(scale = 4)
    @Schema(description = "The geographic wage index.", example = "1.0398")
    private BigDecimal geographicWageIndex;

    @BigDecimalScale(scale = 4)
    @Schema(description = "The imputed floor wage index.", example = "1.0000")
    private BigDecimal imputedFloorWageIndex;

    @Schema(description = "The name of the CBSA.", example = "Chicago-Naperville-Evanston, IL")
    private String name;

    @BigDecimalScale(scale = 4)
    @Schema(description = "The reclassified wage index.", example = "1.0398")
    private BigDecimal reclassifiedWageIndex;

    @BigDecimalScale(scale = 4)
    @Schema(description = "The rural floor wage index.", example = "0.8800")
    private BigDecimal ruralFloorWageIndex;

    @Schema(description = "The size of the CBSA: L large urban, O other urban, R rural.", example = "L")
    private String size;

}
