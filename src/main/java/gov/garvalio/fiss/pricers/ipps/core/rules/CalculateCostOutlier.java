package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.ReturnCode;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The cost outlier: 80 percent of the claim's cost (covered charges times the cost-to-charge
 * ratio) above the threshold, the DRG payment and new technology add-on plus the wage-adjusted
 * fixed-loss amount.
 */
public class CalculateCostOutlier implements IppsRule {

    private static final BigDecimal MARGINAL_COST_FACTOR = new BigDecimal("0.80");

    @Override
    public void calculate(IppsPricerContext context) {
        BigDecimal cost = context.getCost();
        BigDecimal threshold = context.getFederalPayment().add(context.getNewTechnologyAddOn()).add(context.getCostThresholdBase()
                .multiply(context.wageAdjust(context.getLaborShare(), context.getNonLaborShare())));
        if (cost.compareTo(threshold) > 0) {
            context.getPaymentData().setOperatingOutlierPaymentPart(
                    cost.subtract(threshold).multiply(MARGINAL_COST_FACTOR).setScale(2, RoundingMode.HALF_UP));
            context.getOutput().setReturnCodeData(ReturnCode.PAID_COST_OUTLIER_2.toReturnCodeData());
        }
    }
}
