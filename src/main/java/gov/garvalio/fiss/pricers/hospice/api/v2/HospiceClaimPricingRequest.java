/*
 * Pairs the base request's hospice claim data with provider data; @NotNull rejects a request
 * without it, and @Valid applies the provider data's own constraints.
 */
package gov.garvalio.fiss.pricers.hospice.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "A hospice claim pricing request.")
public class HospiceClaimPricingRequest extends BasicClaimPricingRequest<HospiceClaimData> {

    @NotNull
    @Valid
    @Schema(description = "The provider information to use for pricing.")
    private HospiceProviderData providerData;
}
