package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.MidnightTableEntry;

import java.math.RoundingMode;

/**
 * The midnight adjustment: the wage index of a provider in a listed MSA times the MSA's factor
 * and the year's midnight adjustment factor.
 */
public class ApplyMidnightAdjustment implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return context.getProviderData().getMsa() != null;
    }

    @Override
    public void calculate(IppsPricerContext context) {
        MidnightTableEntry entry = context.getDataTables().getMidnightEntry(context.getProviderData().getMsa());
        if (entry != null) {
            context.setWageIndex(context.getWageIndex().multiply(entry.getAdjustmentFactor())
                    .multiply(context.getMidnightAdjustmentFactor()).setScale(4, RoundingMode.HALF_UP));
        }
    }
}
