/*
 * Declares the hospice claim fields and their bean-validation constraints on top of the shared
 * ClaimData.
 */
package gov.garvalio.fiss.pricers.hospice.api.v2;

import gov.garvalio.fiss.pricers.common.api.ClaimData;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The hospice claim data.")
public class HospiceClaimData extends ClaimData {

    @NotNull
    @StrictLocalDate
    @Schema(description = "The admission date of the hospice stay, its day 1; routine home care days are counted from it.",
            example = "2022-09-01", format = "yyyy-MM-dd")
    private LocalDate admissionDate;

    @NotNull
    @StrictLocalDate
    @Schema(description = "The last day of service of the claim; it selects the federal fiscal year and the wage-index record.",
            example = "2022-11-30", format = "yyyy-MM-dd")
    private LocalDate serviceThroughDate;

    @Pattern(regexp = "[01]", message = "must be 0 or 1")
    @Schema(description = "1 when the hospice did not report quality data, so the lower Quality rates apply; 0 or absent otherwise.",
            example = "0")
    private String qualityIndicator;

    @NotNull
    @Size(min = 1, max = 4)
    @Valid
    @Schema(description = "The billing groups of the claim, one to four.")
    private List<BillingGroupData> billingGroups;
}
