/*
 * Routes each HHA pricing request to a rule pricer chosen by the claim's year. At setup, the data
 * tables are loaded first. Then each configured year from 2020 to 2024 is registered with its
 * year-specific pricer class and that year's tables. Per request, getProcessor picks the
 * registered pricer from one of the claim's dates. isErrorOutput reads a response's numeric return
 * code to judge whether it is an error.
 */
package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.common.api.InternalPricerException;
import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.hha.HhaPricerConfiguration;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimData;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.time.LocalDate;

import lombok.extern.slf4j.Slf4j;

/**
 * Dispatcher for the HHA pricer
 */
@Slf4j
public class HhaPricerDispatch
		extends PricerDispatch<HhaClaimPricingRequest, HhaClaimPricingResponse,
				HhaPricerConfiguration> {

	/**
	 * Construct standard pricer dispatch from data collaborators
	 *
	 * @param configuration the collection of versions and rule packs to load
	 */
	public HhaPricerDispatch(HhaPricerConfiguration configuration) {
		// Gives the superclass a function that reads the return code string from a response.
		super(configuration, o -> o.getReturnCodeData().getCode());
	}

	@Override
	protected void initializeReferences(HhaPricerConfiguration pricerConfiguration) {
		DataTables.loadDataTables(pricerConfiguration);
		for (int supportedYear : pricerConfiguration.getSupportedYears()) {
			switch (supportedYear) {
				case 2020:
					yearReference.register(supportedYear, Hha2020RulePricer.class, DataTables.forYear(supportedYear));
					break;
				case 2021:
					yearReference.register(supportedYear, Hha2021RulePricer.class, DataTables.forYear(supportedYear));
					break;
				case 2022:
					yearReference.register(supportedYear, Hha2022RulePricer.class, DataTables.forYear(supportedYear));
					break;
				case 2023:
					yearReference.register(supportedYear, Hha2023RulePricer.class, DataTables.forYear(supportedYear));
					break;
				case 2024:
					yearReference.register(supportedYear, Hha2024RulePricer.class, DataTables.forYear(supportedYear));
					break;

				// Configured years outside 2020–2024 are skipped without any log entry, so no
				// pricer is registered for them.
				default:
					// Unknown year... be quiet
					break;
			}
		}
	}

	@Override
	protected ClaimProcessor<HhaClaimPricingRequest, HhaClaimPricingResponse> getProcessor(
			HhaClaimPricingRequest input
	) throws YearNotImplementedException, InternalPricerException {
		/*
		 * The PPS year is defined by the calendar year of the "Service Through Date"
		 * for claims ending after 2020, otherwise by the "Service From Date".
		 */
		HhaClaimData claimData = input.getClaimData();
		LocalDate serviceThroughDate = claimData.getServiceThroughDate();

		// A through date of 2021-01-05 with a from date of 2020-12-20 selects 2021 from the
		// through date, while a through date of 2020-12-31 selects by the from date instead.
		if (serviceThroughDate.getYear() > 2020) {
			return yearReference.fromCalendarYear(serviceThroughDate, "serviceThroughDate");
		} else {
			return yearReference.fromCalendarYear(claimData.getServiceFromDate(), "serviceFromDate");
		}
	}

	@SuppressWarnings("magicnumber")
	@Override
	protected boolean isErrorOutput(HhaClaimPricingResponse output) {
		// Integer.parseInt throws NumberFormatException if the code is not a plain integer string.
		int resultCode = Integer.parseInt(output.getReturnCodeData().getCode());
		// Codes 10 and 15 and above count as errors, so 10 and 16 are errors while 11 through 14
		// are not.
		return resultCode >= 15 || resultCode == 10;
	}
}
