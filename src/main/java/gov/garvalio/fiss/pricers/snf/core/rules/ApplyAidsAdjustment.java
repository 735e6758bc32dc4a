/*
 * Multiplies the nursing rate set by CalculateComponentRates by 1.18 when the context flags an
 * AIDS adjustment, rounding half-up to cents.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A resident with AIDS raises the nursing rate by 18%, the statutory add-on kept under PDPM.
 */
public class ApplyAidsAdjustment implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {

    private static final BigDecimal AIDS_NURSING_ADJUSTMENT = new BigDecimal("1.18");

    /**
     * Without the flag the rule is skipped and the table nursing rate stands unchanged.
     */
    @Override
    public boolean shouldExecute(final SnfPricerContext context) {
        return context.hasAidsAdjustment();
    }

    @Override
    public void calculate(final SnfPricerContext context) {
        // Example: 123.45 × 1.18 = 145.671, stored as 145.67.
        context.setNursingRate(context.getNursingRate().multiply(AIDS_NURSING_ADJUSTMENT).setScale(2, RoundingMode.HALF_UP));
    }
}
