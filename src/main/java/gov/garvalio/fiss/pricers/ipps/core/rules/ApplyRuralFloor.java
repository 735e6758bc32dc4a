package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.RuralFloorTableEntry;

/**
 * The rural floor: an urban hospital's wage index is not lower than its state's rural floor.
 */
public class ApplyRuralFloor implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        RuralFloorTableEntry floor = context.getDataTables().getRuralFloorIndex(context.getCbsaReference().getCbsa());
        if (floor != null && floor.getWageIndex().compareTo(context.getWageIndex()) > 0) {
            context.setWageIndex(floor.getWageIndex());
        }
    }
}
