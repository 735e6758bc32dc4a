/*
 * Binds the shared SNF rule pricer to fiscal year 2026. Each claim gets an Snf2026PricerContext
 * built over a fresh response and this pricer's data tables.
 */
package gov.garvalio.fiss.pricers.snf.core;

import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

/**
 * Prices claims of federal fiscal year 2026.
 */
public class Snf2026RulePricer extends SnfRulePricer {

    public Snf2026RulePricer(DataTables dataTables) {
        super(dataTables);
    }

    @Override
    protected SnfPricerContext createContext(SnfClaimPricingRequest input) {
        // A new response is created for each claim, so no output object is shared between claims.
        return new Snf2026PricerContext(input, new SnfClaimPricingResponse(), getDataTables());
    }
}
