package gov.garvalio.fiss.pricers.snf.core.rules.validation;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.ReturnCode;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

/**
 * Stops with code 30 when the provider's CBSA has no wage index in force on the claim's through
 * date; a provider with a special wage index does not need one.
 */
public class ValidateCbsa implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public boolean shouldExecute(final SnfPricerContext context) {
        return !context.hasSpecialWageIndexAdjustment();
    }

    @Override
    public void calculate(final SnfPricerContext context) {
        if (context.getDataTables().getCbsaWageIndex(context.getProviderData().getCbsaActualGeographicLocation(),
                context.getClaimData().getServiceThroughDate()) == null) {
            context.applyReturnCodeAndTerminate(ReturnCode.INVALID_CBSA_OR_WAGE_INDEX_30);
        }
    }
}
