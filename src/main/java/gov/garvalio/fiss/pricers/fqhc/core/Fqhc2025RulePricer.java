/*
 * Runs the shared FQHC rules with 2025 values: each claim gets a new 2025 context built around an
 * empty response and the pricer's tables, and that context's response is returned.
 */
package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

public class Fqhc2025RulePricer extends FqhcRulePricer {

    public Fqhc2025RulePricer(DataTables dataTables) {
        super(dataTables);
    }

    @Override
    protected FqhcPricerContext createContext(FqhcClaimPricingRequest input) {
        return new Fqhc2025PricerContext(input, new FqhcClaimPricingResponse(), getDataTables());
    }
}
