package gov.garvalio.fiss.pricers.snf.core.rules.validation;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.ReturnCode;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

public class ValidateValueBasedPurchasingMultiplier implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        // Only zero, or a missing value, is rejected, with code 70. Any nonzero value, negative included,
        // passes this check.
        if (BigDecimalUtils.isZero(context.getProviderData().getVbpAdjustment())) {
            context.applyReturnCodeAndTerminate(ReturnCode.VBP_MULTIPLIER_IS_ZERO_70);
        }
    }
}
