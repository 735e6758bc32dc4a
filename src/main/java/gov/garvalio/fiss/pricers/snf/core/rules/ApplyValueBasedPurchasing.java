/*
 * Turns the total calculated payment rate into the final payment by applying the provider's
 * value-based purchasing multiplier, then copies the payment, its difference from the total and
 * the wage index into the response's payment data.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfPaymentData;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.math.RoundingMode;

/**
 * The value-based purchasing multiplier applied to the total payment rate gives the payment.
 */
public class ApplyValueBasedPurchasing implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        // Example: a total of 200.00 with multiplier 0.98 gives 196.00.
        context.setPaymentRate(context.getTotalCalculatedPaymentRate()
                .multiply(context.getProviderData().getVbpAdjustment()).setScale(2, RoundingMode.HALF_UP));
        // Negative when the multiplier is below 1, as in 196.00 − 200.00 = −4.00.
        context.setPaymentDifference(context.getPaymentRate().subtract(context.getTotalCalculatedPaymentRate()));

        // The payment data is the response object, so these setters write the values the caller
        // receives.
        final SnfPaymentData paymentData = context.getPaymentData();
        paymentData.setTotalPayment(context.getPaymentRate());
        paymentData.setValueBasedPurchasingPaymentDifference(context.getPaymentDifference());
        paymentData.setFinalWageIndex(context.getWageIndex());
    }
}
