package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

/**
 * The total: the federal DRG payment and the outlier.
 */
public class CalculateTotalPayment implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        context.getPaymentData().setTotalPayment(
                context.getFederalPayment().add(context.getPaymentData().getOperatingOutlierPaymentPart()));
        context.setCalculationCompleted();
    }
}
