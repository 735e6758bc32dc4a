package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The operating federal rate, its labor share adjusted by the wage index, times the DRG weight.
 */
public class CalculateFederalSpecificPortion implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        BigDecimal baseRate = context.getOperatingBaseRate();
        BigDecimal rate = context.wageAdjust(baseRate.multiply(context.getLaborShare()),
                baseRate.multiply(context.getNonLaborShare()));
        context.getPaymentData().setOperatingFederalSpecificPortionPart(
                rate.multiply(context.getDrgsEntry().getWeight()).setScale(2, RoundingMode.HALF_UP));
    }
}
