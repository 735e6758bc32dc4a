/*
 * Supplies the 2022 HHA rates to HhaRulePricer through one HhaRates and adds the late-filing
 * penalty rule to the rules it runs.
 */
package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.hha.core.rules.CalculateLateFilingPenalty;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices claims of calendar year 2022.
 */
public class Hha2022RulePricer extends HhaRulePricer {

	/**
	 * HhaPricerContext copies this string into each response as its calculation version.
	 */
	public static final String CALCULATION_VERSION_2022 = "2022.0";

	private static final BigDecimal NATIONAL_PERIOD_RATE_2022 = new BigDecimal("2031.64");
	/** The non-reported rate comes from an update two percentage points lower. */
	private static final BigDecimal NATIONAL_PERIOD_RATE_NOT_REPORTED_2022 = new BigDecimal("1992.04");
	/**
	 * wageAdjust multiplies an amount by 0.761 times the wage index plus 0.239, so 1000.00 at an
	 * index of 1.1 becomes 1076.10.
	 */
	private static final BigDecimal LABOR_SHARE_2022 = new BigDecimal("0.761");
	/** PT, OT, SLP, skilled nursing, medical social services, aide. */
	private static final Map<String, BigDecimal> PER_VISIT_RATES_2022 =
			HhaRates.byDiscipline("188.62", "172.67", "205.05", "172.52", "251.48", "71.04");
	/**
	 * Occupational therapy shares the physical therapy factor of 1.6700; the entries for medical
	 * social services and aide are null.
	 */
	private static final Map<String, BigDecimal> LUPA_ADD_ON_FACTORS_2022 =
			HhaRates.byDiscipline("1.6700", "1.6700", "1.6266", "1.8451", null, null);
	private static final BigDecimal FIXED_DOLLAR_LOSS_RATIO_2022 = new BigDecimal("0.40");
	private static final BigDecimal LOSS_SHARING_RATIO_2022 = new BigDecimal("0.80");

	public Hha2022RulePricer(DataTables dataTables) {
		// HhaRates takes its eight values by position, so their order here must match its
		// constructor.
		super(dataTables, new HhaRates(CALCULATION_VERSION_2022, NATIONAL_PERIOD_RATE_2022,
				NATIONAL_PERIOD_RATE_NOT_REPORTED_2022, LABOR_SHARE_2022, PER_VISIT_RATES_2022, LUPA_ADD_ON_FACTORS_2022,
				FIXED_DOLLAR_LOSS_RATIO_2022, LOSS_SHARING_RATIO_2022), rules(new CalculateLateFilingPenalty()));
	}
}
