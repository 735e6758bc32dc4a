package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.hha.core.rules.CalculateLateFilingPenalty;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices claims of calendar year 2021. Occupational therapy has no LUPA add-on until 2022.
 */
public class Hha2021RulePricer extends HhaRulePricer {

	public static final String CALCULATION_VERSION_2021 = "2021.0";

	private static final BigDecimal NATIONAL_PERIOD_RATE_2021 = new BigDecimal("1901.12");
	/** The non-reported rate comes from an update two percentage points lower. */
	private static final BigDecimal NATIONAL_PERIOD_RATE_NOT_REPORTED_2021 = new BigDecimal("1863.84");
	private static final BigDecimal LABOR_SHARE_2021 = new BigDecimal("0.761");
	/** PT, OT, SLP, skilled nursing, medical social services, aide. */
	private static final Map<String, BigDecimal> PER_VISIT_RATES_2021 =
			HhaRates.byDiscipline("183.49", "167.98", "199.48", "167.83", "244.64", "69.11");
	private static final Map<String, BigDecimal> LUPA_ADD_ON_FACTORS_2021 =
			HhaRates.byDiscipline("1.6700", null, "1.6266", "1.8451", null, null);
	private static final BigDecimal FIXED_DOLLAR_LOSS_RATIO_2021 = new BigDecimal("0.63");
	private static final BigDecimal LOSS_SHARING_RATIO_2021 = new BigDecimal("0.80");

	public Hha2021RulePricer(DataTables dataTables) {
		super(dataTables, new HhaRates(CALCULATION_VERSION_2021, NATIONAL_PERIOD_RATE_2021,
				NATIONAL_PERIOD_RATE_NOT_REPORTED_2021, LABOR_SHARE_2021, PER_VISIT_RATES_2021, LUPA_ADD_ON_FACTORS_2021,
				FIXED_DOLLAR_LOSS_RATIO_2021, LOSS_SHARING_RATIO_2021), rules(new CalculateLateFilingPenalty()));
	}
}
