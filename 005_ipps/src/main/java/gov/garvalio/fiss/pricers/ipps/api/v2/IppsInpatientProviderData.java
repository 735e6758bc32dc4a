package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.InpatientProviderData;
import gov.garvalio.fiss.pricers.ipps.api.validation.ValidIppsInpatientProviderData;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The provider data read by the IPPS rules.",
        requiredProperties = {"cbsaActualGeographicLocation", "operatingCostToChargeRatio"})
@ValidIppsInpatientProviderData
public class IppsInpatientProviderData extends InpatientProviderData {

    @DecimalMin("0")
    @Digits(integer = 1, fraction = 4)
    @Schema(description = "The ratio of interns and residents to beds, for the indirect medical education adjustment.",
            example = "0.1000")
    private BigDecimal internToBedRatio;

    @DecimalMin("0")
    @Digits(integer = 1, fraction = 4)
    @Schema(description = "The operating disproportionate share percentage.", example = "0.1200")
    private BigDecimal disproportionateSharePercent;

    @DecimalMin("0")
    @Digits(integer = 1, fraction = 3)
    @Schema(description = "The operating cost-to-charge ratio.", example = "0.350")
    private BigDecimal operatingCostToChargeRatio;
}
