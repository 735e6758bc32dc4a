package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The operating disproportionate share adjustment: the federal-specific portion times the
 * provider's DSH percentage, of which the empirically justified 25 percent is paid per claim.
 */
public class CalculateDisproportionateShare implements IppsRule {

    private static final BigDecimal EMPIRICALLY_JUSTIFIED_SHARE = new BigDecimal("0.25");

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return BigDecimalUtils.isGreaterThanZero(context.getProviderData().getDisproportionateSharePercent());
    }

    @Override
    public void calculate(IppsPricerContext context) {
        context.getPaymentData().setOperatingDisproportionateShareHospitalAdjustment(context.getPaymentData()
                .getOperatingFederalSpecificPortionPart()
                .multiply(context.getProviderData().getDisproportionateSharePercent())
                .multiply(EMPIRICALLY_JUSTIFIED_SHARE).setScale(2, RoundingMode.HALF_UP));
    }
}
