package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.api.v1.DrgsTableEntry;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.ReturnCode;

/**
 * Takes the weight and lengths of stay of the claim's DRG in force on the discharge date.
 */
public class DetermineDrg implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        DrgsTableEntry entry = context.getDataTables().getDrgsEntry(
                context.getClaimData().getDiagnosisRelatedGroup(), context.getClaimData().getDischargeDate());
        if (entry == null) {
            context.completeWithReturnCode(ReturnCode.INVALID_DRG_54);
            return;
        }
        context.setDrgsEntry(entry);
        context.setDrgWeight(entry.getWeight());
    }
}
