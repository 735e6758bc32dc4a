package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Prices claims of calendar year 2020. The late-filing penalty starts in 2021; occupational therapy
 * has no LUPA add-on until 2022.
 */
public class Hha2020RulePricer extends HhaRulePricer {

	public static final String CALCULATION_VERSION_2020 = "2020.0";

	private static final BigDecimal NATIONAL_PERIOD_RATE_2020 = new BigDecimal("1864.03");
	/** The non-reported rate comes from an update two percentage points lower. */
	private static final BigDecimal NATIONAL_PERIOD_RATE_NOT_REPORTED_2020 = new BigDecimal("1827.30");
	private static final BigDecimal LABOR_SHARE_2020 = new BigDecimal("0.761");
	/** PT, OT, SLP, skilled nursing, medical social services, aide. */
	private static final Map<String, BigDecimal> PER_VISIT_RATES_2020 =
			HhaRates.byDiscipline("179.96", "164.74", "195.63", "164.60", "239.92", "67.78");
	private static final Map<String, BigDecimal> LUPA_ADD_ON_FACTORS_2020 =
			HhaRates.byDiscipline("1.6700", null, "1.6266", "1.8451", null, null);
	private static final BigDecimal FIXED_DOLLAR_LOSS_RATIO_2020 = new BigDecimal("0.56");
	private static final BigDecimal LOSS_SHARING_RATIO_2020 = new BigDecimal("0.80");

	public Hha2020RulePricer(DataTables dataTables) {
		super(dataTables, new HhaRates(CALCULATION_VERSION_2020, NATIONAL_PERIOD_RATE_2020,
				NATIONAL_PERIOD_RATE_NOT_REPORTED_2020, LABOR_SHARE_2020, PER_VISIT_RATES_2020, LUPA_ADD_ON_FACTORS_2020,
				FIXED_DOLLAR_LOSS_RATIO_2020, LOSS_SHARING_RATIO_2020), rules());
	}
}
