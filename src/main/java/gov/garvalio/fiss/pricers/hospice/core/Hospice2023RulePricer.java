/*
 * Builds the FY2023 hospice pricer as an ordered chain of rules run over a fresh context for each
 * claim. The wage index is determined first because each care rule multiplies its rates by it. The
 * total rule comes last so that it sums the group payments the care rules have already stored.
 */
package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.common.application.rules.RulePricer;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.rules.CalculateContinuousHomeCare;
import gov.garvalio.fiss.pricers.hospice.core.rules.CalculateInpatientCare;
import gov.garvalio.fiss.pricers.hospice.core.rules.CalculateRoutineHomeCare;
import gov.garvalio.fiss.pricers.hospice.core.rules.CalculateTotalPayment;
import gov.garvalio.fiss.pricers.hospice.core.rules.DetermineWageIndex;
import gov.garvalio.fiss.pricers.hospice.core.tables.DataTables;

import java.util.List;

/**
 * Prices FY2023 hospice claims.
 */
public class Hospice2023RulePricer extends RulePricer<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    private final DataTables dataTables;

    public Hospice2023RulePricer(DataTables dataTables) {
        // The three care rules read the wage index that DetermineWageIndex sets, and
        // CalculateTotalPayment must follow all of them.
        super(List.of(new DetermineWageIndex(), new CalculateRoutineHomeCare(), new CalculateContinuousHomeCare(),
                new CalculateInpatientCare(), new CalculateTotalPayment()));
        this.dataTables = dataTables;
    }

    @Override
    protected HospicePricerContext createContext(HospiceClaimPricingRequest input) {
        // Each claim gets its own response and context, while the loaded tables are shared by all
        // of them.
        return new Hospice2023PricerContext(input, new HospiceClaimPricingResponse(), dataTables);
    }
}
