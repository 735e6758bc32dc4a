/*
 * Exposes HHA pricing under the /v2 path, handing each request to the given HhaPricerDispatch
 * through the shared PricingResource base.
 */
package gov.garvalio.fiss.pricers.hha.resources;

import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerDispatch;

import javax.ws.rs.Path;

@Path("/v2")
public class HhaPricingResource extends PricingResource<HhaClaimPricingRequest, HhaClaimPricingResponse> {

    public HhaPricingResource(HhaPricerDispatch dispatch) {
        super(dispatch);
    }
}
