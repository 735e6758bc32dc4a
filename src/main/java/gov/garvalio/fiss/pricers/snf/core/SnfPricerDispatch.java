/*
 * Registers one rule pricer for each supported year it knows, currently 2026 and 2027, each with
 * data tables loaded for that year. It selects the pricer for each claim from its service through
 * date. A response counts as an error unless it carries the PDPM group-rate return code.
 */
package gov.garvalio.fiss.pricers.snf.core;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.snf.SnfPricerConfiguration;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

/**
 * Dispatcher for the SNF pricer: a claim is priced with the rules of the federal fiscal year of
 * its through date.
 */
public class SnfPricerDispatch extends PricerDispatch<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerConfiguration> {

    public SnfPricerDispatch(SnfPricerConfiguration configuration) {
        // The function passed to the base class reads the return-code string from a response.
        super(configuration, o -> o.getReturnCodeData().getCode());
    }

    @Override
    protected void initializeReferences(SnfPricerConfiguration configuration) {
        for (int year : configuration.getSupportedYears()) {
            switch (year) {
                case 2026:
                    // This year's CSV tables are loaded here, at registration, before any claim is
                    // priced.
                    yearReference.register(year, Snf2026RulePricer.class, new DataTables(configuration.getCsvIngestionConfiguration(), year));
                    break;
                case 2027:
                    yearReference.register(year, Snf2027RulePricer.class, new DataTables(configuration.getCsvIngestionConfiguration(), year));
                    break;
                // Other years get no pricer, so their claims are answered as not implemented.
                default:
                    break;
            }
        }
    }

    @Override
    protected ClaimProcessor<SnfClaimPricingRequest, SnfClaimPricingResponse> getProcessor(SnfClaimPricingRequest input)
            throws YearNotImplementedException {
        // The field name is passed along so that a date with no registered pricer is reported
        // against serviceThroughDate.
        return yearReference.fromFederalFiscalYear(input.getClaimData().getServiceThroughDate(), "serviceThroughDate");
    }

    @Override
    protected boolean isErrorOutput(SnfClaimPricingResponse output) {
        // Codes are compared as strings, so only the code of PDPM_GROUP_RATE_RETURNED_0 counts as
        // success. Any other code, or a null code, marks the output as an error.
        return !ReturnCode.PDPM_GROUP_RATE_RETURNED_0.toReturnCodeData().getCode().equals(output.getReturnCodeData().getCode());
    }
}
