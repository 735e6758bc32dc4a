/*
 * Loads the hospice tables once and routes each claim to the pricer registered for the federal
 * fiscal year of its service through date. The base constructor calls initializeReferences, which
 * registers a pricer class with the shared tables for each supported year that has one.
 * getProcessor picks the pricer per claim, and isErrorOutput treats any code but 0 as an error.
 */
package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.hospice.HospicePricerConfiguration;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.tables.DataTables;

import lombok.Getter;

/**
 * Dispatcher for the hospice pricer: a claim is priced by the federal fiscal year of its service through date.
 */
public class HospicePricerDispatch
        extends PricerDispatch<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerConfiguration> {

    // Set by initializeReferences, which the base constructor calls; having no initializer, it is not reset after.
    @Getter
    private DataTables dataTables;

    public HospicePricerDispatch(HospicePricerConfiguration configuration) {
        // Tells the base class how to read the return code from a response.
        super(configuration, o -> o.getReturnCodeData().getCode());
    }

    @Override
    protected void initializeReferences(HospicePricerConfiguration pricerConfiguration) {
        dataTables = DataTables.loadDataTables(pricerConfiguration.getCsvIngestionConfiguration());
        for (int supportedYear : pricerConfiguration.getSupportedYears()) {
            // Only 2023 has a pricer class; other configured years are skipped.
            if (supportedYear == 2023) {
                yearReference.register(supportedYear, Hospice2023RulePricer.class, dataTables);
            }
        }
    }

    @Override
    protected ClaimProcessor<HospiceClaimPricingRequest, HospiceClaimPricingResponse> getProcessor(HospiceClaimPricingRequest input)
            throws YearNotImplementedException {
        return yearReference.fromFederalFiscalYear(input.getClaimData().getServiceThroughDate(), "serviceThroughDate");
    }

    @Override
    protected boolean isErrorOutput(HospiceClaimPricingResponse output) {
        // The code is a string in the response; parsing it makes "00" and "0" both count as
        // priced.
        return Integer.parseInt(output.getReturnCodeData().getCode()) != ReturnCode.CLAIM_PRICED_00.getCode();
    }
}
