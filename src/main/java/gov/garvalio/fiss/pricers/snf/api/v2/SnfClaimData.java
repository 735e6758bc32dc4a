/*
 * Declares the SNF claim fields a pricing request must carry. Bean-validation annotations reject
 * malformed values before pricing.
 */
package gov.garvalio.fiss.pricers.snf.api.v2;

import gov.garvalio.fiss.pricers.common.api.ClaimData;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;
import gov.garvalio.fiss.pricers.common.api.validation.RelativeDate;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDiagnosisCode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The claim data of a SNF claim.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "The claim data.")
public class SnfClaimData extends ClaimData {

    @NotNull
    @Pattern(regexp = "[A-Z\\d]{5}", message = "must be five uppercase letters or digits")
    @Schema(description = "The HIPPS code: the PT/OT, SLP, nursing and NTA groups and the assessment indicator.",
            example = "KCHD1")
    private String hippsCode;

    // The variable per-diem days are counted from the start of the stay; PDPM began on 2019-10-01.
    @NotNull
    @StrictLocalDate
    @RelativeDate(value = "2019-10-01", comparisonMode = RelativeDate.ComparisonMode.AFTER)
    @Schema(description = "The first day of the stay.", example = "2025-10-01", format = "yyyy-MM-dd")
    private LocalDate admissionDate;

    /**
     * No annotation here orders this date against admissionDate or serviceThroughDate.
     */
    @NotNull
    @StrictLocalDate
    @Schema(description = "The first day of service on the claim.", example = "2025-10-01", format = "yyyy-MM-dd")
    private LocalDate serviceFromDate;

    /**
     * The through date, not the from date, selects the pricer year. A claim from 2025-09-20
     * through 2025-10-05 falls in fiscal year 2026 and is priced by that year's rules.
     */
    @NotNull
    @StrictLocalDate
    @Schema(description = "The last day of service on the claim; its federal fiscal year selects the rates.",
            example = "2025-10-30", format = "yyyy-MM-dd")
    private LocalDate serviceThroughDate;

    @NotNull
    @Min(0)
    @Schema(description = "The days billed with the HIPPS code.", example = "30")
    private Integer serviceUnits;

    @Schema(description = "The diagnosis codes; B20 adds the AIDS adjustment to the nursing rate.", example = "[\"B20\"]")
    private List<@ValidDiagnosisCode String> diagnosisCodes;

}
