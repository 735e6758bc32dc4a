/*
 * Exposes IPPS claim pricing under /v2 by handing an IppsPricerDispatch to the shared
 * PricingResource. That base class supplies the endpoints and request handling.
 */
package gov.garvalio.fiss.pricers.ipps.resources;

import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerDispatch;

import javax.ws.rs.Path;

@Path("/v2")
public class IppsPricingResource extends PricingResource<IppsClaimPricingRequest, IppsClaimPricingResponse> {

    public IppsPricingResource(IppsPricerDispatch dispatch) {
        super(dispatch);
    }
}
