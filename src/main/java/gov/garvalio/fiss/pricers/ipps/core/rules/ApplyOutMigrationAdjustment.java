package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.OutMigrationTableEntry;

/**
 * The out-migration adjustment: a provider in a qualifying county adds the county's adjustment,
 * in force this fiscal year, to its wage index.
 */
public class ApplyOutMigrationAdjustment implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return context.getProviderData().getCountyCode() != null;
    }

    @Override
    public void calculate(IppsPricerContext context) {
        OutMigrationTableEntry entry = context.getDataTables().getOutMigrationEntry(
                context.getProviderData().getCountyCode(), context.getClaimData().getDischargeDate(),
                context.getFiscalYearBeginDate());
        if (entry != null) {
            context.setWageIndex(context.getWageIndex().add(entry.getAdjustmentFactor()));
        }
    }
}
