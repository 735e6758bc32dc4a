package gov.garvalio.fiss.pricers.hospice.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerContext;
import gov.garvalio.fiss.pricers.hospice.core.ReturnCode;
import gov.garvalio.fiss.pricers.hospice.core.tables.CbsaWageIndexEntry;

/**
 * Takes the wage index of the provider's CBSA on the service through date; hospice rates use the geographic
 * index, before any floor or reclassification.
 */
public class DetermineWageIndex implements CalculationRule<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    @Override
    public void calculate(HospicePricerContext context) {
        CbsaWageIndexEntry entry = context.getDataTables().getCbsaWageIndexEntry(
                context.getInput().getProviderData().getCbsa(), context.getClaimData().getServiceThroughDate());
        if (entry == null) {
            context.completeWithReturnCode(ReturnCode.INVALID_CBSA_30);
            return;
        }
        context.setWageIndex(entry.getGeographicWageIndex());
    }
}
