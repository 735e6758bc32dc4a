/*
 * Applies the provider's value-based purchasing factor to the running payment and records the
 * change as its own amount.
 */
package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The value-based purchasing factor raises or lowers the payment; the amount is the difference.
 */
public class CalculateVbpAdjustment implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	@Override
	public boolean shouldExecute(HhaPricerContext calculationContext) {
		// With no factor the rule is skipped, leaving the payment and the adjustment amount
		// untouched.
		return calculationContext.getInput().getProviderData().getVbpAdjustment() != null;
	}

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		BigDecimal factor = calculationContext.getInput().getProviderData().getVbpAdjustment();
		// Example: a payment of 2000.00 with factor 0.98 gives 2000.00 × (0.98 − 1) = −40.00, so
		// the payment falls to 1960.00. A factor above 1 gives a positive amount.
		BigDecimal amount = calculationContext.getPayment().multiply(factor.subtract(BigDecimal.ONE))
				.setScale(2, RoundingMode.HALF_UP);
		calculationContext.getPaymentData().setValueBasedPurchasingAdjustmentAmount(amount);
		// The amount is rounded to cents before it is added, so the reported amount and the
		// payment change match exactly.
		calculationContext.setPayment(calculationContext.getPayment().add(amount));
	}
}
