/*
 * Prices fiscal year 2027 claims by running the rule sequence shared in IppsRulePricer against an
 * Ipps2027PricerContext built per claim.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

public class Ipps2027RulePricer extends IppsRulePricer {

    public Ipps2027RulePricer(DataTables dataTables) {
        super(dataTables);
    }

    @Override
    protected IppsPricerContext createContext(IppsClaimPricingRequest input) {
        // Each claim gets a fresh response, so no result carries over from one claim to the next.
        return new Ipps2027PricerContext(input, new IppsClaimPricingResponse(), dataTables);
    }
}
