/*
 * Supplies the 2024 HHA rates to HhaRulePricer through one HhaRates and adds the late-filing
 * penalty rule to the rules it runs.
 */
package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.hha.core.rules.CalculateLateFilingPenalty;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices claims of calendar year 2024.
 */
public class Hha2024RulePricer extends HhaRulePricer {

	/**
	 * HhaPricerContext copies this string into each response as its calculation version.
	 */
	public static final String CALCULATION_VERSION_2024 = "2024.0";

	private static final BigDecimal NATIONAL_PERIOD_RATE_2024 = new BigDecimal("2038.13");
	/** The non-reported rate comes from an update two percentage points lower. */
	private static final BigDecimal NATIONAL_PERIOD_RATE_NOT_REPORTED_2024 = new BigDecimal("1998.56");
	/**
	 * wageAdjust multiplies an amount by 0.749 times the wage index plus 0.251, so 1000.00 at an
	 * index of 1.1 becomes 1074.90.
	 */
	private static final BigDecimal LABOR_SHARE_2024 = new BigDecimal("0.749");
	/** PT, OT, SLP, skilled nursing, medical social services, aide. */
	private static final Map<String, BigDecimal> PER_VISIT_RATES_2024 =
			HhaRates.byDiscipline("202.39", "185.29", "220.02", "185.12", "269.87", "76.23");
	/**
	 * Occupational therapy shares the physical therapy factor of 1.6700; the entries for medical
	 * social services and aide are null.
	 */
	private static final Map<String, BigDecimal> LUPA_ADD_ON_FACTORS_2024 =
			HhaRates.byDiscipline("1.6700", "1.6700", "1.6266", "1.8451", null, null);
	private static final BigDecimal FIXED_DOLLAR_LOSS_RATIO_2024 = new BigDecimal("0.27");
	private static final BigDecimal LOSS_SHARING_RATIO_2024 = new BigDecimal("0.80");

	public Hha2024RulePricer(DataTables dataTables) {
		// HhaRates takes its eight values by position, so their order here must match its
		// constructor.
		super(dataTables, new HhaRates(CALCULATION_VERSION_2024, NATIONAL_PERIOD_RATE_2024,
				NATIONAL_PERIOD_RATE_NOT_REPORTED_2024, LABOR_SHARE_2024, PER_VISIT_RATES_2024, LUPA_ADD_ON_FACTORS_2024,
				FIXED_DOLLAR_LOSS_RATIO_2024, LOSS_SHARING_RATIO_2024), rules(new CalculateLateFilingPenalty()));
	}
}
