/*
 * Sets the operating hospital-specific portion only for a provider with a positive
 * hospital-specific rate. The EHR flag and the provider's standing pick one of six yearly update
 * factors. That factor, the prior-year factor (one unless the year overrides it), the
 * budget-neutral base and the DRG weight all multiply the rate. The total payment later takes the
 * higher of this portion and the federal payment.
 */
package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The hospital-specific portion: the provider's hospital-specific rate, updated by the factor of
 * its quality and EHR standing (and the prior year's update where the year gives one), budget
 * neutral, times the DRG weight.
 */
public class CalculateHospitalSpecificPortion implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return BigDecimalUtils.isGreaterThanZero(context.getProviderData().getHospitalSpecificRate());
    }

    @Override
    public void calculate(IppsPricerContext context) {
        // The EHR flag chooses the trio. Within it, a CCN starting with 40 takes the Puerto Rico
        // factor, and otherwise the quality indicator decides.
        BigDecimal updateFactor = context.getProviderData().isEhrReductionIndicator()
                ? context.byQualityStanding(context.getHospitalSpecificPortionUpdateFactorWithEhrReductionPuertoRico(),
                        context.getHospitalSpecificPortionUpdateFactorWithQualityAndEhrReduction(),
                        context.getHospitalSpecificPortionUpdateFactorWithNoQualityAndEhrReduction())
                : context.byQualityStanding(context.getHospitalSpecificPortionUpdateFactorWithNoEhrReductionPuertoRico(),
                        context.getHospitalSpecificPortionUpdateFactorWithQualityAndNoEhrReduction(),
                        context.getHospitalSpecificPortionUpdateFactorWithNoQualityAndNoEhrReduction());
        // Example: rate 8000, prior factor 1, update 1.02, budget-neutral base 1 and weight 1.5
        // give 8000 × 1.02 × 1.5 = 12240.00. The weight has already been cut by the no-cost rule,
        // where that rule applied.
        context.getPaymentData().setOperatingHospitalSpecificPortionPart(context.getProviderData().getHospitalSpecificRate()
                .multiply(context.getPriorYearHospitalSpecificPortionUpdateFactor()).multiply(updateFactor)
                .multiply(context.getBudgetNeutralBase()).multiply(context.getDrgWeight())
                .setScale(2, RoundingMode.HALF_UP));
    }
}
