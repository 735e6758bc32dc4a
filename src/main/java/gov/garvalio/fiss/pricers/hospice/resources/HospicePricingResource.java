/*
 * Exposes hospice pricing under /v2; all request handling comes from the base resource, which is
 * given the hospice dispatcher.
 */
package gov.garvalio.fiss.pricers.hospice.resources;

import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerDispatch;

import javax.ws.rs.Path;

@Path("/v2")
public class HospicePricingResource extends PricingResource<HospiceClaimPricingRequest, HospiceClaimPricingResponse> {

    public HospicePricingResource(HospicePricerDispatch dispatch) {
        super(dispatch);
    }
}
