/*
 * Carries the claim fields the FQHC pricer reads: the carrier locality, the service date range and
 * the IOCE service lines, each with its bean-validation constraints. A missing list of lines is
 * allowed and the pricer context reads it as empty, while a null entry inside the list is
 * rejected.
 */
package gov.garvalio.fiss.pricers.fqhc.api.v2;

import gov.garvalio.fiss.pricers.common.api.ClaimData;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDate;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The FQHC claim information used for pricing.")
public class FqhcClaimData extends ClaimData {

    /**
     * Exactly seven digits with leading zeros kept, so it is a string and not a number; "0111205"
     * passes and "111205" fails.
     */
    @NotNull
    @Pattern(regexp = "\\d{7}", message = "must be seven digits")
    @Schema(description = "The carrier number and locality of the FQHC, left-padded with zeros; it selects the "
            + "geographic adjustment factor.", example = "0111205")
    private String carrierLocality;

    @NotNull
    @Schema(description = "The first date of service of the claim.", example = "2024-12-31", format = "yyyy-MM-dd")
    @StrictLocalDate
    private LocalDate serviceFromDate;

    /**
     * Only the through date picks the year: the example claim from 2024-12-31 through 2025-01-02
     * goes to the 2025 rules where they are configured.
     */
    @NotNull
    @Schema(description = "The last date of service of the claim; its calendar year selects the pricer.",
            example = "2025-01-02", format = "yyyy-MM-dd")
    @StrictLocalDate
    private LocalDate serviceThroughDate;

    // No size constraint: the pricer answers a count it cannot price with a service-line error.
    @ArraySchema(arraySchema = @Schema(description = "The service lines of the claim, one to 450, as the IOCE "
            + "returned them."))
    @Valid
    private List<@NotNull IoceServiceLineData> serviceLines;

}
