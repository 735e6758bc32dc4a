/*
 * Pairs an IPPS claim, held by the base request type, with the provider data it is priced against.
 */
package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "An IPPS claim pricing request.")
public class IppsClaimPricingRequest extends BasicClaimPricingRequest<IppsClaimData> {

    @NotNull
    @Valid
    @Schema(description = "The provider information to use for pricing.")
    private IppsInpatientProviderData providerData;
}
