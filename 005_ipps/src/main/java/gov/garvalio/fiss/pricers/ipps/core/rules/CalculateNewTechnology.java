package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimData;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.ClaimCodeType;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;
import gov.garvalio.fiss.pricers.ipps.core.tables.NewTechnologyAmountTableEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The new technology add-on of each technology the claim's codes match: the lesser of the
 * technology's amount and its adjustment factor times the cost above the federal DRG payment. A
 * product given at no cost earns none.
 */
public class CalculateNewTechnology implements IppsRule {

    @Override
    public boolean shouldExecute(IppsPricerContext context) {
        return !context.isNoCostProduct();
    }

    @Override
    public void calculate(IppsPricerContext context) {
        DataTables dataTables = context.getDataTables();
        Map<ClaimCodeType, List<String>> claimCodes = claimCodes(context.getClaimData());
        BigDecimal excessCost = context.getCost().subtract(context.getFederalPayment()).max(BigDecimal.ZERO);
        BigDecimal addOn = BigDecimalUtils.ZERO;
        for (String technology : dataTables.getNewTechnologyAmountTable().keySet()) {
            if (matches(dataTables, technology, claimCodes)) {
                NewTechnologyAmountTableEntry entry = dataTables.getNewTechnologyAmount(technology);
                addOn = addOn.add(entry.getAmount().min(excessCost.multiply(entry.getAdjustmentFactor())));
            }
        }
        context.setNewTechnologyAddOn(addOn.setScale(2, RoundingMode.HALF_UP));
    }

    private static Map<ClaimCodeType, List<String>> claimCodes(IppsClaimData claim) {
        Map<ClaimCodeType, List<String>> codes = new EnumMap<>(ClaimCodeType.class);
        codes.put(ClaimCodeType.DIAG, claim.getDiagnosisCodes());
        codes.put(ClaimCodeType.PROC, claim.getProcedureCodes());
        codes.put(ClaimCodeType.COND, claim.getConditionCodes());
        return codes;
    }

    /**
     * The claim matches a technology that lists codes when it has one of each listed kind.
     */
    private static boolean matches(DataTables dataTables, String technology, Map<ClaimCodeType, List<String>> claimCodes) {
        List<ClaimCodeType> listed = claimCodes.keySet().stream()
                .filter(type -> !dataTables.getClaimCodes(technology, type).isEmpty()).toList();
        return !listed.isEmpty() && listed.stream().allMatch(type -> dataTables.codesMatch(technology, type, claimCodes.get(type)));
    }
}
