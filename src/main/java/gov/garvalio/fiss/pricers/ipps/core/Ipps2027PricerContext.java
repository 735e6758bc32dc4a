/*
 * Supplies the rate figures for the 2027 calculation version by overriding the parent pricer
 * context's getters with static constants, in the same way as the 2026 context. Unlike that class,
 * it also overrides the prior-year hospital-specific update factor and returns the 2026 value
 * 1.0260. Its budget neutrality figure chains the two 2026 factors with two new 2027 factors, so
 * the result compounds across both years. Request, response and tables pass straight to the
 * parent, and no per-claim state is kept here.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Pricer context for the 2027 rates. For readability please define values in chronological order.
 */
public class Ipps2027PricerContext extends IppsPricerContext {

  /**
   * Returned by getCalculationVersion. The value "2027.0" marks results of this context apart from
   * the 2026 context's "2026.1".
   */
  public static final String CALCULATION_VERSION = "2027.0";

  private static final BigDecimal CAPITAL_BASE_RATE_2027 = new BigDecimal("539.95");
  private static final BigDecimal OPERATING_BASE_RATE_2027 = new BigDecimal("6848.00");
  private static final BigDecimal MIDNIGHT_ADJUSTMENT_FACTOR_2027 = new BigDecimal("1.0");

  /**
   * The cost threshold rises from 40397.00 in the 2026 context to 49331.00 here. The labor and
   * non-labor shares below are unchanged, and each pair still sums to 1.00.
   */
  private static final BigDecimal COST_THRESHOLD_BASE_2027 = new BigDecimal("49331.00");
  private static final BigDecimal LABOR_PCT_WI_GT_ONE_2027 = new BigDecimal("0.66");
  private static final BigDecimal NON_LABOR_PCT_WI_GT_ONE_2027 = new BigDecimal("0.34");
  private static final BigDecimal LABOR_PCT_WI_LTEQ_ONE_2027 = new BigDecimal("0.62");
  private static final BigDecimal NON_LABOR_PCT_WI_LTEQ_ONE_2027 = new BigDecimal("0.38");
  private static final BigDecimal NO_COST_PRODUCT_ADJUSTMENT_FACTOR_2027 = new BigDecimal("0.16");
  /**
   * The Puerto Rico ratio again equals the full ratio; only the qualified ratio differs, at
   * 1.024217962.
   */
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_FULL_2027 = new BigDecimal("1.024024024");
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_QUALIFIED_FULL_2027 =
      new BigDecimal("1.024217962");
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_FULL_PR_2027 =
      new BigDecimal("1.024024024");

  /**
   * These two constants repeat the 2026 context's factors digit for digit because
   * getBudgetNeutralBase multiplies them into the 2027 product. Changing a 2026 factor therefore
   * means editing both classes to keep them in step.
   */
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2026_1 =
      new BigDecimal("0.998580").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2026_2 =
      new BigDecimal("0.999897").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2027_1 =
      new BigDecimal("0.998746").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2027_2 =
      new BigDecimal("0.999730").setScale(6, RoundingMode.HALF_UP);
  /**
   * This is the same 1.0260 that the 2026 context returns for quality with no EHR reduction. Only
   * getPriorYearHospitalSpecificPortionUpdateFactor reads it.
   */
  private static final BigDecimal OPER_HSP_UPDATE_2026 =
      new BigDecimal("1.0260").setScale(6, RoundingMode.HALF_UP);
  /**
   * Each 2027 update factor sits between 0.0020 and 0.0030 below its 2026 counterpart; for
   * example, 0.9930 becomes 0.9910 here.
   */
  private static final BigDecimal OPER_HSP_UPDATE_NO_QUALITY_EHR_2027 =
      new BigDecimal("0.9910").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_NO_QUALITY_NO_EHR_2027 =
      new BigDecimal("1.0150").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_QUALITY_EHR_2027 =
      new BigDecimal("0.9990").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_QUALITY_NO_EHR_2027 =
      new BigDecimal("1.0230").setScale(6, RoundingMode.HALF_UP);
  /**
   * The Puerto Rico factors repeat the with-quality values: 1.0230 without the EHR reduction and
   * 0.9990 with it.
   */
  private static final BigDecimal OPER_HSP_UPDATE_NO_EHR_PR_2027 =
      new BigDecimal("1.0230").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_EHR_PR_2027 =
      new BigDecimal("0.9990").setScale(6, RoundingMode.HALF_UP);

  /**
   * Stores nothing locally; input, output and tables go to the parent unchanged.
   */
  public Ipps2027PricerContext(final IppsClaimPricingRequest input,
      final IppsClaimPricingResponse output, final DataTables dataTables) {
    super(input, output, dataTables);
  }

  @Override
  public BigDecimal getBudgetNeutralBase() {
    // Four scale-6 factors give an exact scale-24 product. The 2026 pair gives 0.998477146260 and
    // the 2027 pair gives 0.998746 × 0.999730 = 0.998476338580; multiplied together these come to
    // about 0.996956. No rounding happens here.
    return OPER_HSP_BUDGET_NEUTRAL_BASE_2026_1.multiply(OPER_HSP_BUDGET_NEUTRAL_BASE_2026_2)
        .multiply(OPER_HSP_BUDGET_NEUTRAL_BASE_2027_1)
        .multiply(OPER_HSP_BUDGET_NEUTRAL_BASE_2027_2);
  }

  @Override
  public String getCalculationVersion() {
    return CALCULATION_VERSION;
  }

  @Override
  public BigDecimal getMidnightAdjustmentFactor() {
    return MIDNIGHT_ADJUSTMENT_FACTOR_2027;
  }

  @Override
  public BigDecimal getNoCostProductAdjustmentFactorValue() {
    return NO_COST_PRODUCT_ADJUSTMENT_FACTOR_2027;
  }

  @Override
  public BigDecimal getCapitalBaseRate() {
    return CAPITAL_BASE_RATE_2027;
  }

  @Override
  public BigDecimal getCostThresholdBase() {
    return COST_THRESHOLD_BASE_2027;
  }

  @Override
  public BigDecimal getNationalLaborPctWageIndexGtOne() {
    return LABOR_PCT_WI_GT_ONE_2027;
  }

  @Override
  public BigDecimal getNationalNonLaborPctWageIndexGtOne() {
    return NON_LABOR_PCT_WI_GT_ONE_2027;
  }

  @Override
  public BigDecimal getNationalLaborPctWageIndexLtEqOne() {
    return LABOR_PCT_WI_LTEQ_ONE_2027;
  }

  @Override
  public BigDecimal getNationalNonLaborPctWageIndexLtEqOne() {
    return NON_LABOR_PCT_WI_LTEQ_ONE_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndNoEhrReduction() {
    return OPER_HSP_UPDATE_QUALITY_NO_EHR_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndNoEhrReduction() {
    return OPER_HSP_UPDATE_NO_QUALITY_NO_EHR_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndEhrReduction() {
    return OPER_HSP_UPDATE_QUALITY_EHR_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndEhrReduction() {
    return OPER_HSP_UPDATE_NO_QUALITY_EHR_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoEhrReductionPuertoRico() {
    return OPER_HSP_UPDATE_NO_EHR_PR_2027;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithEhrReductionPuertoRico() {
    return OPER_HSP_UPDATE_EHR_PR_2027;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrFull() {
    return MARKET_BASKET_RATIO_EHR_FULL_2027;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrQualifiedFull() {
    return MARKET_BASKET_RATIO_EHR_QUALIFIED_FULL_2027;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrFullPuertoRico() {
    return MARKET_BASKET_RATIO_EHR_FULL_PR_2027;
  }

  @Override
  public BigDecimal getOperatingBaseRate() {
    return OPERATING_BASE_RATE_2027;
  }

  @Override
  public BigDecimal getPriorYearHospitalSpecificPortionUpdateFactor() {
    // Returns the stored 2026 constant directly rather than asking a 2026 context, so this value
    // must be edited by hand if the 2026 figure changes.
    return OPER_HSP_UPDATE_2026;
  }
}
