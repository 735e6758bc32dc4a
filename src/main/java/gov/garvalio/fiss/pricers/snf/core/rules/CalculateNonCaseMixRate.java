/*
 * Picks the year's non-case-mix per-diem rate from four context values by two flags: rural or
 * urban, and quality-adjusted or not.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

/**
 * The non-case-mix per-diem rate of the year, by region and quality adjustment.
 */
public class CalculateNonCaseMixRate implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        // Example: a rural provider without the quality adjustment gets getRuralNonCaseMixRate; an
        // urban one with it gets getUrbanQualityAdjustedNonCaseMixRate.
        if (context.hasRuralCbsa()) {
            context.setNonCaseMixRate(context.hasQualityAdjustment()
                    ? context.getRuralQualityAdjustedNonCaseMixRate() : context.getRuralNonCaseMixRate());
        } else {
            context.setNonCaseMixRate(context.hasQualityAdjustment()
                    ? context.getUrbanQualityAdjustedNonCaseMixRate() : context.getUrbanNonCaseMixRate());
        }
    }
}
