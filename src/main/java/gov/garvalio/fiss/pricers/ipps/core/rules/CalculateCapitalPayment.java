package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The capital federal payment: the capital base rate times the DRG weight and the geographic
 * adjustment factor, the wage index raised to 0.6848.
 */
public class CalculateCapitalPayment implements IppsRule {

    private static final double GEOGRAPHIC_ADJUSTMENT_EXPONENT = 0.6848;

    @Override
    public void calculate(IppsPricerContext context) {
        BigDecimal geographicAdjustmentFactor = BigDecimal.valueOf(
                StrictMath.pow(context.getWageIndex().doubleValue(), GEOGRAPHIC_ADJUSTMENT_EXPONENT)).setScale(4, RoundingMode.HALF_UP);
        context.setCapitalPayment(context.getCapitalBaseRate().multiply(context.getDrgWeight())
                .multiply(geographicAdjustmentFactor).setScale(2, RoundingMode.HALF_UP));
    }
}
