/*
 * Rejects a claim whose service line count falls outside one to 450 by throwing
 * ServiceLineValidationException, whose message gives the count.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import gov.garvalio.fiss.pricers.common.api.ServiceLineValidationException;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;

/**
 * A claim is priced from one to 450 service lines, as many as its answer can hold.
 */
public class ValidateServiceLineCount implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    /**
     * The same bound appears in the error message as well as in the check.
     */
    private static final int MAX_SERVICE_LINES = 450;

    @Override
    public void calculate(FqhcPricerContext context) {
        int count = context.getServiceLines().size();
        // Both ends are inclusive: 1 and 450 lines pass, while 0 or 451 throw.
        if (count == 0 || count > MAX_SERVICE_LINES) {
            throw new ServiceLineValidationException("serviceLineCount " + count + " is not from 1 to " + MAX_SERVICE_LINES);
        }
    }
}
