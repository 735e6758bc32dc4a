/*
 * Sums the line payments and the line coinsurance amounts into the claim's totals, adding them to
 * whatever totals the payment data already holds.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcPaymentData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.ServiceLinePaymentData;

import java.math.BigDecimal;

public class CalculateClaimTotals implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    @Override
    public void calculate(FqhcPricerContext context) {
        FqhcPaymentData paymentData = context.getPaymentData();
        // The sum starts from the 0.00 the context set, so lines paying 225.00 and 150.00 give
        // 375.00; this rule runs last, so MDPCP reductions are already in the line payments.
        paymentData.setTotalPayment(paymentData.getServiceLinePayments().stream()
                .map(ServiceLinePaymentData::getPayment).reduce(paymentData.getTotalPayment(), BigDecimal::add));
        paymentData.setTotalClaimCoinsuranceAmount(paymentData.getServiceLinePayments().stream()
                .map(ServiceLinePaymentData::getCoinsuranceAmount).reduce(paymentData.getTotalClaimCoinsuranceAmount(), BigDecimal::add));
    }
}
