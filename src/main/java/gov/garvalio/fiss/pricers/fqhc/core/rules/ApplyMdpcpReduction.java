/*
 * Lowers the payment of each service line that carries payment adjustment flag 22 by the year's
 * MDPCP rate, and records the amount withheld; lines are matched to payment entries by index.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.ServiceLinePaymentData;
import gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Withholds the Maryland Primary Care Program share of the lines flagged for it; the coinsurance
 * stays as figured on the whole payment.
 */
public class ApplyMdpcpReduction implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    private static final int MDPCP_REDUCTION_FLAG = 22;

    @Override
    public void calculate(FqhcPricerContext context) {
        List<IoceServiceLineData> lines = context.getServiceLines();
        for (int i = 0; i < lines.size(); i++) {
            if (LineKind.hasPaymentAdjustmentFlag(lines.get(i), MDPCP_REDUCTION_FLAG)) {
                ServiceLinePaymentData linePayment = context.getPaymentData().getServiceLinePayments().get(i);
                // This works on the payment that CalculateDayPayments set, which runs before it.
                // Example: 123.45 at 0.10 is 12.345, rounded half up to 12.35, which leaves
                // 111.10.
                BigDecimal reduction = linePayment.getPayment().multiply(context.getMdpcpReductionRate())
                        .setScale(2, RoundingMode.HALF_UP);
                linePayment.setMdpcpReductionAmount(reduction);
                linePayment.setPayment(linePayment.getPayment().subtract(reduction));
            }
        }
    }
}
