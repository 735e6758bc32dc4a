/*
 * Adds the SNF provider data to the base request. @Valid makes validation descend into that
 * object, so its class-level @ValidSnfInpatientProviderData check runs. @NotNull rejects a request
 * without provider data.
 */
package gov.garvalio.fiss.pricers.snf.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A request to price a SNF claim.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "A request to price a SNF claim.")
public class SnfClaimPricingRequest extends BasicClaimPricingRequest<SnfClaimData> {

    @NotNull
    @Valid
    @Schema(description = "The provider information to use for pricing.")
    private SnfInpatientProviderData providerData;

}
