package gov.garvalio.fiss.pricers.common.application;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;

import io.swagger.v3.oas.annotations.Operation;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The pricing resource: validates the request and hands it to the pricer's dispatch. Each pricer
 * names its request and response types in a subclass annotated with {@code @Path("/v2")}.
 *
 * @param <I> the request type
 * @param <O> the response type
 */
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public abstract class PricingResource<I, O> {

    private final PricerDispatch<I, O, ?> dispatch;

    protected PricingResource(PricerDispatch<I, O, ?> dispatch) {
        this.dispatch = dispatch;
    }

    @POST
    @Path("/price-claim")
    @Operation(summary = "Prices a claim.")
    public O calculate(@NotNull @Valid I request) throws YearNotImplementedException {
        return dispatch.process(request);
    }
}
