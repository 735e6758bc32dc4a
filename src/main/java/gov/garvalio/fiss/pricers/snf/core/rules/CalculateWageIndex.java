package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

/**
 * The wage index: the provider's special wage index when it has one, else the geographic
 * (pre-reclassification, pre-floor) wage index of its CBSA, as SNF rates use.
 */
public class CalculateWageIndex implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        context.setWageIndex(context.hasSpecialWageIndexAdjustment()
                ? context.getProviderData().getSpecialWageIndex()
                : context.getDataTables().getCbsaWageIndex(context.getProviderData().getCbsaActualGeographicLocation(),
                        context.getClaimData().getServiceThroughDate()).getGeographicWageIndex());
    }
}
