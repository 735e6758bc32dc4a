package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.PrevYearWIFY19TableEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The cap on wage index decreases: a hospital's wage index is not less than 95 percent of its
 * wage index of the year before.
 */
public class ApplyWageIndexDecreaseCap implements IppsRule {

    private static final BigDecimal SHARE_OF_PREVIOUS_YEAR = new BigDecimal("0.95");

    @Override
    public void calculate(IppsPricerContext context) {
        PrevYearWIFY19TableEntry previous = context.getDataTables().getPrevWageIndex(context.getProviderData().getProviderCcn());
        if (previous != null) {
            BigDecimal floor = previous.getPrevWageIndex().multiply(SHARE_OF_PREVIOUS_YEAR).setScale(4, RoundingMode.HALF_UP);
            context.setWageIndex(floor.max(context.getWageIndex()));
        }
    }
}
