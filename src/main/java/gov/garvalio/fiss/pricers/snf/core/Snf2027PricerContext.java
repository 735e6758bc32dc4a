package gov.garvalio.fiss.pricers.snf.core;

import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

import java.math.BigDecimal;

/**
 * The calculation context for use with 2027 version of the SNF calculation rules
 */
public class Snf2027PricerContext extends SnfPricerContext {

	/** The version associated with the calculations in this context */
	public static final String CALCULATION_VERSION_2027 = "2027.0";

	/**
	 * This is the floor on a year-over-year wage index drop, here -5%, the same as 2026.
	 */
	private static final BigDecimal WAGE_INDEX_DECREASE_CAP_2027 = new BigDecimal("-0.05");

	/**
	 * Each quality-adjusted rate below is lower than its unadjusted rate, for example 118.54
	 * against 120.90 for urban.
	 */
	private static final BigDecimal URBAN_NCM_RATE_2027 = new BigDecimal("120.90");
	private static final BigDecimal URBAN_QUALITY_ADJUSTED_NCM_RATE_2027 = new BigDecimal("118.54");
	private static final BigDecimal RURAL_NCM_RATE_2027 = new BigDecimal("123.14");
	private static final BigDecimal RURAL_QUALITY_ADJUSTED_NCM_RATE_2027 = new BigDecimal("120.74");
	/**
	 * The labor and non-labor shares must add up to 1: 0.7200 + 0.2800 = 1.0000.
	 */
	private static final BigDecimal LABOR_RATE_2027 = new BigDecimal("0.7200");
	private static final BigDecimal NON_LABOR_RATE_2027 = new BigDecimal("0.2800");

	/**
	 * Constructs a new 2027 SNF pricer context.
	 *
	 * @param input the input provider and claim data for the request
	 * @param output the in-progress output response to populate with the results of this calculation
	 * @param dataTables the data tables associated with this the SNF calculations
	 */
	public Snf2027PricerContext(SnfClaimPricingRequest input, SnfClaimPricingResponse output, DataTables dataTables) {
		// The base constructor calls getCalculationVersion() before this subclass is initialized.
		// That only works because the version is a static constant.
		super(input, output, dataTables);
	}

	/**
	 * This value is written to the response's calculationVersion during construction, so it must
	 * not depend on instance fields.
	 */
	@Override
	public String getCalculationVersion() {
		return CALCULATION_VERSION_2027;
	}

	@Override
	public BigDecimal getWageIndexDecreaseCap() {
		return WAGE_INDEX_DECREASE_CAP_2027;
	}

	@Override
	public BigDecimal getUrbanNonCaseMixRate() {
		return URBAN_NCM_RATE_2027;
	}

	@Override
	public BigDecimal getUrbanQualityAdjustedNonCaseMixRate() {
		return URBAN_QUALITY_ADJUSTED_NCM_RATE_2027;
	}

	@Override
	public BigDecimal getRuralNonCaseMixRate() {
		return RURAL_NCM_RATE_2027;
	}

	@Override
	public BigDecimal getRuralQualityAdjustedNonCaseMixRate() {
		return RURAL_QUALITY_ADJUSTED_NCM_RATE_2027;
	}

	@Override
	public BigDecimal getLaborRate() {
		return LABOR_RATE_2027;
	}

	@Override
	public BigDecimal getNonLaborRate() {
		return NON_LABOR_RATE_2027;
	}

}
