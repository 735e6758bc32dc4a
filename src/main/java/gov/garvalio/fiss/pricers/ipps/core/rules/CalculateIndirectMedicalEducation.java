/*
 * Sets the IME adjustment only for a provider with a positive intern-to-bed ratio, scaling the
 * federal-specific portion that the earlier rule stored.
 */
package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The indirect medical education adjustment: the federal-specific portion times
 * 1.35 x ((1 + intern-to-bed ratio) ^ 0.405 - 1).
 */
public class CalculateIndirectMedicalEducation implements IppsRule {

    // The statutory multiplier and exponent, unchanged from year to year.
    private static final double MULTIPLIER = 1.35;
    private static final double EXPONENT = 0.405;

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return BigDecimalUtils.isGreaterThanZero(context.getProviderData().getInternToBedRatio());
    }

    @Override
    public void calculate(IppsPricerContext context) {
        double ratio = context.getProviderData().getInternToBedRatio().doubleValue();
        // StrictMath gives the same power on every platform. Example: ratio 0.1 gives 1.35 ×
        // (1.1^0.405 − 1), about 0.05313, so a portion of 10000.00 gets about 531.30.
        BigDecimal factor = BigDecimal.valueOf(MULTIPLIER * (StrictMath.pow(1 + ratio, EXPONENT) - 1))
                .setScale(6, RoundingMode.HALF_UP);
        context.getPaymentData().setOperatingIndirectMedicalEducationAdjustment(context.getPaymentData()
                .getOperatingFederalSpecificPortionPart().multiply(factor).setScale(2, RoundingMode.HALF_UP));
    }
}
