/*
 * Builds one rule pricer per supported year at startup and, for each claim, picks the pricer for
 * the federal fiscal year of its discharge date. Only 2026 and 2027 are registered, so claims of
 * any other year find no pricer. A response counts as an error when its return code is 50 or more.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.ipps.IppsPricerConfiguration;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

/**
 * Hands each claim to the rule pricer of the federal fiscal year of its discharge date.
 */
public class IppsPricerDispatch
        extends PricerDispatch<IppsClaimPricingRequest, IppsClaimPricingResponse, IppsPricerConfiguration> {

    public IppsPricerDispatch(IppsPricerConfiguration configuration) {
        super(configuration, o -> o.getReturnCodeData().getCode());
    }

    @Override
    protected void initializeReferences(IppsPricerConfiguration pricerConfiguration) {
        // All tables load first, because each registered year then takes its own set through
        // DataTables.forYear.
        DataTables.loadDataTables(pricerConfiguration);
        for (int supportedYear : pricerConfiguration.getSupportedYears()) {
            switch (supportedYear) {
                case 2026:
                    yearReference.register(supportedYear, Ipps2026RulePricer.class, DataTables.forYear(supportedYear));
                    break;
                case 2027:
                    yearReference.register(supportedYear, Ipps2027RulePricer.class, DataTables.forYear(supportedYear));
                    break;
                default:
                    // A year without a context gets no pricer; its claims answer "year not implemented".
                    break;
            }
        }
    }

    @Override
    protected ClaimProcessor<IppsClaimPricingRequest, IppsClaimPricingResponse> getProcessor(
            IppsClaimPricingRequest input) throws YearNotImplementedException {
        // A discharge date in an unregistered fiscal year throws YearNotImplementedException
        // instead of returning a pricer.
        return yearReference.fromFederalFiscalYear(input.getClaimData().getDischargeDate(), "dischargeDate");
    }

    @Override
    protected boolean isErrorOutput(IppsClaimPricingResponse output) {
        // The code is held as text and compared as a number, so 52 or 54 counts as an error while
        // 0 or 2 does not.
        return Integer.parseInt(output.getReturnCodeData().getCode()) >= 50;
    }
}
