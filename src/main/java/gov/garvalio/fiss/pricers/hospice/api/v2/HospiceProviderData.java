/*
 * Carries the single provider value hospice pricing reads, the CBSA, which selects the wage-index
 * record.
 */
package gov.garvalio.fiss.pricers.hospice.api.v2;

import gov.garvalio.fiss.pricers.common.api.validation.ValidInputCbsa;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@Schema(description = "The hospice provider data.")
public class HospiceProviderData {

    /**
     * Must be present; a CBSA with no wage-index record on the service through date ends pricing
     * with return code 30.
     */
    @NotNull
    @ValidInputCbsa
    @Schema(description = "The core-based statistical area (CBSA) of the provider, which selects the wage index.", example = "16974")
    private String cbsa;
}
