package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.ClaimCodeType;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;
import gov.garvalio.fiss.pricers.ipps.core.tables.NewTechnologyAmountTableEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The new technology add-on of each technology the claim's procedure codes match: the lesser of the
 * technology's amount and its adjustment factor times the cost above the federal DRG payment. A
 * technology whose codes stand under several reference names that begin with its name needs a
 * code of each. A product given at no cost earns none.
 */
public class CalculateNewTechnology implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return !context.isNoCostProduct();
    }

    @Override
    public void calculate(IppsPricerContext context) {
        DataTables dataTables = context.getDataTables();
        BigDecimal excessCost = context.getCost().subtract(context.getFederalPayment()).max(BigDecimal.ZERO);
        BigDecimal addOn = BigDecimalUtils.ZERO;
        for (String technology : dataTables.getNewTechnologyAmountTable().keySet()) {
            if (dataTables.codesMatchAll(technology, ClaimCodeType.PROC, context.getClaimData().getProcedureCodes())) {
                NewTechnologyAmountTableEntry entry = dataTables.getNewTechnologyAmount(technology);
                addOn = addOn.add(entry.getAmount().min(excessCost.multiply(entry.getAdjustmentFactor())));
            }
        }
        context.setNewTechnologyAddOn(addOn.setScale(2, RoundingMode.HALF_UP));
    }
}
