/*
 * Serves FQHC claim pricing under the /v2 path, passing the FQHC dispatch to the shared
 * PricingResource base, which is typed to the FQHC request and response.
 */
package gov.garvalio.fiss.pricers.fqhc.resources;

import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerDispatch;

import javax.ws.rs.Path;

@Path("/v2")
public class FqhcPricingResource extends PricingResource<FqhcClaimPricingRequest, FqhcClaimPricingResponse> {

    public FqhcPricingResource(FqhcPricerDispatch dispatch) {
        super(dispatch);
    }
}
