/*
 * Supplies the 2023 HHA rates to HhaRulePricer through one HhaRates and adds the late-filing
 * penalty rule to the rules it runs.
 */
package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.hha.core.rules.CalculateLateFilingPenalty;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices claims of calendar year 2023.
 */
public class Hha2023RulePricer extends HhaRulePricer {

	/**
	 * HhaPricerContext copies this string into each response as its calculation version.
	 */
	public static final String CALCULATION_VERSION_2023 = "2023.0";

	private static final BigDecimal NATIONAL_PERIOD_RATE_2023 = new BigDecimal("2010.69");
	/** The non-reported rate comes from an update two percentage points lower. */
	private static final BigDecimal NATIONAL_PERIOD_RATE_NOT_REPORTED_2023 = new BigDecimal("1972.02");
	/**
	 * wageAdjust multiplies an amount by 0.761 times the wage index plus 0.239, so 1000.00 at an
	 * index of 0.9 becomes 923.90.
	 */
	private static final BigDecimal LABOR_SHARE_2023 = new BigDecimal("0.761");
	/** PT, OT, SLP, skilled nursing, medical social services, aide. */
	private static final Map<String, BigDecimal> PER_VISIT_RATES_2023 =
			HhaRates.byDiscipline("197.63", "180.93", "214.84", "180.76", "263.50", "74.43");
	/**
	 * Occupational therapy shares the physical therapy factor of 1.6700; the entries for medical
	 * social services and aide are null.
	 */
	private static final Map<String, BigDecimal> LUPA_ADD_ON_FACTORS_2023 =
			HhaRates.byDiscipline("1.6700", "1.6700", "1.6266", "1.8451", null, null);
	private static final BigDecimal FIXED_DOLLAR_LOSS_RATIO_2023 = new BigDecimal("0.35");
	private static final BigDecimal LOSS_SHARING_RATIO_2023 = new BigDecimal("0.80");

	public Hha2023RulePricer(DataTables dataTables) {
		// HhaRates takes its eight values by position, so their order here must match its
		// constructor.
		super(dataTables, new HhaRates(CALCULATION_VERSION_2023, NATIONAL_PERIOD_RATE_2023,
				NATIONAL_PERIOD_RATE_NOT_REPORTED_2023, LABOR_SHARE_2023, PER_VISIT_RATES_2023, LUPA_ADD_ON_FACTORS_2023,
				FIXED_DOLLAR_LOSS_RATIO_2023, LOSS_SHARING_RATIO_2023), rules(new CalculateLateFilingPenalty()));
	}
}
