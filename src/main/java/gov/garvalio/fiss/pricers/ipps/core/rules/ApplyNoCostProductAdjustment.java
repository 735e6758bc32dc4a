package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

/**
 * A claim whose product was given at no cost is paid the year's no-cost share of its DRG weight,
 * the weight counting the product's cost.
 */
public class ApplyNoCostProductAdjustment implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return context.isNoCostProduct();
    }

    @Override
    public void calculate(IppsPricerContext context) {
        context.setDrgWeight(context.getDrgWeight().multiply(context.getNoCostProductAdjustmentFactorValue()));
    }
}
