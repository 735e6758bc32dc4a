/*
 * Exposes SNF claim pricing under the /v2 path; request handling comes entirely from
 * PricingResource.
 */
package gov.garvalio.fiss.pricers.snf.resources;

import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerDispatch;

import javax.ws.rs.Path;

/**
 * POST /v2/price-claim for SNF claims.
 */
@Path("/v2")
public class SnfPricingResource extends PricingResource<SnfClaimPricingRequest, SnfClaimPricingResponse> {

    /**
     * The dispatch chooses the year's pricer for each claim.
     */
    public SnfPricingResource(SnfPricerDispatch dispatch) {
        super(dispatch);
    }
}
