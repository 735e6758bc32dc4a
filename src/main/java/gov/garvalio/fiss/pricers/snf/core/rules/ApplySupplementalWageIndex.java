/*
 * Caps how far the provider's wage index may fall below its supplemental wage index. The rule runs
 * only when the provider's indicator is "1" and no special wage index adjustment applies. A zero
 * supplemental index ends pricing with return code 30.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.ReturnCode;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

public class ApplySupplementalWageIndex implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public boolean shouldExecute(final SnfPricerContext context) {
        return !context.hasSpecialWageIndexAdjustment() &&
                StringUtils.equals("1", context.getProviderData().getSupplementalWageIndexIndicator());
    }

    @Override
    public void calculate(final SnfPricerContext context) {
        final var supplementalWageIndex = context.getProviderData().getSupplementalWageIndex();

        // This check must come before the division below, which would throw ArithmeticException on
        // a zero divisor.
        if (BigDecimalUtils.isZero(supplementalWageIndex)) {
            context.applyReturnCodeAndTerminate(ReturnCode.INVALID_CBSA_OR_WAGE_INDEX_30);
            return;
        }

        //limit the decrease of the wage index relative to the supplemental wage index to the decrease cap
        if (BigDecimalUtils.isLessThan(context.getWageIndex().subtract(supplementalWageIndex).divide(supplementalWageIndex, RoundingMode.DOWN), context.getWageIndexDecreaseCap())) {
            final var wageIndexPercentAdjustment = BigDecimal.ONE.add(context.getWageIndexDecreaseCap());

            context.setWageIndex(supplementalWageIndex.multiply(wageIndexPercentAdjustment).setScale(4, RoundingMode.HALF_UP));
        }
    }
}
