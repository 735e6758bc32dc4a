/*
 * Sums the billing group payments into the total payment and marks the calculation completed, as
 * the last rule of the chain.
 */
package gov.garvalio.fiss.pricers.hospice.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospicePaymentData;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerContext;

import java.math.BigDecimal;

/**
 * The total payment is the sum of the billing group payments.
 */
public class CalculateTotalPayment implements CalculationRule<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    @Override
    public void calculate(HospicePricerContext context) {
        HospicePaymentData paymentData = context.getPaymentData();
        // Starting from zero, an empty list gives a zero total, and unpriced slots add zero; the
        // values are already in cents, so the sum needs no rounding.
        paymentData.setTotalPayment(paymentData.getBillingGroupPayments().stream().reduce(BigDecimalUtils.ZERO, BigDecimal::add));
        // Marks the claim finished after the total is stored.
        context.setCalculationCompleted();
    }
}
