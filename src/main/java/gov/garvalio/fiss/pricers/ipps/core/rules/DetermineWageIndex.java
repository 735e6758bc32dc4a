/*
 * Looks up the wage-index row for the provider's actual geographic CBSA through the context's data
 * tables. When a row is found, it copies the row's index, effective date and size into a new
 * CbsaReference stored on the context.
 */
package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.CbsaReference;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.ReturnCode;
import gov.garvalio.fiss.pricers.ipps.core.tables.CbsaWageIndexEntry;

/**
 * Takes the wage index of the provider's CBSA in force on the discharge date.
 */
public class DetermineWageIndex implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        String cbsa = context.getProviderData().getCbsaActualGeographicLocation();
        CbsaWageIndexEntry entry = context.getDataTables()
                .getCbsaWageIndexEntry(cbsa, context.getClaimData().getDischargeDate());
        // getCbsaWageIndexEntry gives null both for a CBSA absent from the table and for a
        // discharge date earlier than that CBSA's first row. Either case ends pricing with
        // INVALID_CBSA_52.
        if (entry == null) {
            context.completeWithReturnCode(ReturnCode.INVALID_CBSA_52);
            // Returning here leaves the context without a CbsaReference.
            return;
        }
        CbsaReference reference = new CbsaReference();
        reference.setCbsa(cbsa);
        reference.setWageIndex(entry.getGeographicWageIndex());
        reference.setEffectiveDate(entry.getEffectiveDate());
        reference.setSize(entry.getSize());
        context.setCbsaReference(reference);
    }
}
