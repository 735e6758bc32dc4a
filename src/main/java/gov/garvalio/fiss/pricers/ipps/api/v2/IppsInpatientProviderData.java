/*
 * Holds the provider values the IPPS rules read: identifiers and locations as fixed-width codes,
 * rates and ratios as bounded decimals, and two flags. No field here carries @NotNull. The schema
 * names three required properties, and the class-level ValidIppsInpatientProviderData constraint
 * is declared to check them.
 */
package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.InpatientProviderData;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.ipps.api.validation.ValidIppsInpatientProviderData;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The provider data read by the IPPS rules.",
        requiredProperties = {"providerCcn", "cbsaActualGeographicLocation", "operatingCostToChargeRatio"})
@ValidIppsInpatientProviderData
public class IppsInpatientProviderData extends InpatientProviderData {

    // Exactly six uppercase letters or digits; a null passes @Pattern, so whether it is present is
    // left to the class-level check.
    @Pattern(regexp = "[A-Z\\d]{6}", message = "must be six alphanumeric characters")
    @Schema(description = "The provider's CMS certification number; state code 40 is Puerto Rico.", example = "140010")
    private String providerCcn;

    // Five digits, so leading zeros must be kept.
    @Pattern(regexp = "\\d{5}", message = "must be five digits")
    @Schema(description = "The provider's county (state and county code), for the out-migration adjustment.",
            example = "01360")
    private String countyCode;

    @Pattern(regexp = "\\d{4}", message = "must be four digits")
    @Schema(description = "The provider's MSA, for the midnight adjustment.", example = "1600")
    private String msa;

    @BigDecimalScale
    @DecimalMin("0")
    @Schema(description = "The hospital-specific rate, before the updates the priced year applies.", example = "9000.00")
    private BigDecimal hospitalSpecificRate;

    // Both flags are primitives and read as false when absent from the request.
    @Schema(description = "Whether the hospital submitted its quality data.", example = "true")
    private boolean qualityIndicator;

    @Schema(description = "Whether the EHR program reduction applies to the hospital.", example = "false")
    private boolean ehrReductionIndicator;

    // @Digits(integer = 1, fraction = 4) allows at most one integer digit and four decimals, so
    // values run from 0 to 9.9999.
    @DecimalMin("0")
    @Digits(integer = 1, fraction = 4)
    @Schema(description = "The ratio of interns and residents to beds, for the indirect medical education adjustment.",
            example = "0.1000")
    private BigDecimal internToBedRatio;

    @DecimalMin("0")
    @Digits(integer = 1, fraction = 4)
    @Schema(description = "The operating disproportionate share percentage.", example = "0.1200")
    private BigDecimal disproportionateSharePercent;

    // Up to 9.999 with three decimals; a null passes these annotations even though the schema
    // lists the field as required.
    @DecimalMin("0")
    @Digits(integer = 1, fraction = 3)
    @Schema(description = "The operating cost-to-charge ratio.", example = "0.350")
    private BigDecimal operatingCostToChargeRatio;
}
