/*
 * An HHA pricing request: the shared claim request typed to HHA claim data, plus provider data.
 */
package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "A request to price an HHA claim.")
public class HhaClaimPricingRequest extends BasicClaimPricingRequest<HhaClaimData> {

    @NotNull
    @Valid
    @Schema(description = "The provider data that pricing reads.")
    private HhaProviderData providerData;

}
