package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

/**
 * The total: the higher of the federal DRG payment and the hospital-specific portion (zero for a
 * provider without a hospital-specific rate), the outlier, the new technology add-on and the
 * capital payment.
 */
public class CalculateTotalPayment implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        IppsPaymentData paymentData = context.getPaymentData();
        paymentData.setTotalPayment(context.getFederalPayment().max(paymentData.getOperatingHospitalSpecificPortionPart())
                .add(paymentData.getOperatingOutlierPaymentPart()).add(context.getNewTechnologyAddOn())
                .add(context.getCapitalPayment()));
        context.setCalculationCompleted();
    }
}
