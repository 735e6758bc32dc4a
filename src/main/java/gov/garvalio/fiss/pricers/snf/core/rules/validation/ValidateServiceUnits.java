/*
 * Rejects a claim with zero service units by applying return code 80 and terminating pricing. Any
 * other unit count lets pricing continue.
 */
package gov.garvalio.fiss.pricers.snf.core.rules.validation;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.ReturnCode;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

public class ValidateServiceUnits implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        // Only a value whose intValue is zero triggers code 80, so negative counts pass this
        // check.
        if (context.getClaimData().getServiceUnits().intValue() == 0) {
            context.applyReturnCodeAndTerminate(ReturnCode.PDPM_UNITS_IS_ZERO_80);
        }
    }
}
