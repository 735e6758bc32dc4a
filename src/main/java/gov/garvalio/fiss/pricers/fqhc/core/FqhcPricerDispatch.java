/*
 * Routes each FQHC claim to a year's rule pricer. At start-up it registers one pricer for each
 * configured year it knows, and all of them share a single set of tables read with the service's
 * CSV settings. For each request it picks the pricer by the calendar year of the service through
 * date, and it treats any claim return code other than "00" as an error.
 */
package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.fqhc.FqhcPricerConfiguration;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

/**
 * Hands each FQHC claim to the rule pricer of the calendar year of its through date: FQHC rates
 * change on January 1.
 */
public class FqhcPricerDispatch extends PricerDispatch<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerConfiguration> {

    public FqhcPricerDispatch(FqhcPricerConfiguration configuration) {
        super(configuration, output -> output.getReturnCodeData().getCode());
    }

    @Override
    protected void initializeReferences(FqhcPricerConfiguration pricerConfiguration) {
        // The tables are built once, before the loop, so every year's pricer reads the same
        // tables.
        DataTables dataTables = new DataTables(pricerConfiguration.getCsvIngestionConfiguration());
        for (int supportedYear : pricerConfiguration.getSupportedYears()) {
            switch (supportedYear) {
                case 2024 -> yearReference.register(supportedYear, Fqhc2024RulePricer.class, dataTables);
                case 2025 -> yearReference.register(supportedYear, Fqhc2025RulePricer.class, dataTables);
                // Other years get no pricer, so claims dated in them are answered as not implemented.
                default -> { }
            }
        }
    }

    @Override
    protected ClaimProcessor<FqhcClaimPricingRequest, FqhcClaimPricingResponse> getProcessor(FqhcClaimPricingRequest input)
            throws YearNotImplementedException {
        // Example: a claim from 2024-12-31 through 2025-01-02 uses the 2025 pricer, while a
        // through date in an unregistered year raises YearNotImplementedException with
        // serviceThroughDate as the field name.
        return yearReference.fromCalendarYear(input.getClaimData().getServiceThroughDate(), "serviceThroughDate");
    }

    @Override
    protected boolean isErrorOutput(FqhcClaimPricingResponse output) {
        return !"00".equals(output.getReturnCodeData().getCode());
    }
}
