package gov.garvalio.fiss.pricers.common.api;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Defines a request for claim pricing.
 *
 * @param <T> claim data type {@link ClaimData}
 */
@Data
@NoArgsConstructor
@Schema(description = "Defines a request for claim pricing.")
public abstract class BasicClaimPricingRequest<T extends ClaimData>
{

    /**
     * Holds the attributes relevant to a claim that could be used for pricing.
     */
    @NotNull
    @Schema(description = "The claim information to use for pricing.")
    @Valid
    private T claimData;

}
