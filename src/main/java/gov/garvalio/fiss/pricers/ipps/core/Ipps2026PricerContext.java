/*
 * Supplies the fixed rate figures for the 2026 calculation version by overriding the parent pricer
 * context's getters with static constants. The request, response and tables pass straight to the
 * parent, so this class keeps no per-claim state. Every instance therefore returns the same
 * figures whatever claim it prices. Budget neutrality is the only derived value, a product of two
 * factors; every other getter returns a stored constant unchanged. The 2027 context follows the
 * same pattern and repeats the two 2026 budget neutrality factors in its own cumulative product.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Pricer context for the 2026 rates. For readability please define values in chronological order.
 */
public class Ipps2026PricerContext extends IppsPricerContext {

  /**
   * Returned by getCalculationVersion; being public and static, it can also be read without
   * building a context.
   */
  public static final String CALCULATION_VERSION = "2026.1";

  private static final BigDecimal CAPITAL_BASE_RATE_2026 = new BigDecimal("524.15");
  private static final BigDecimal OPERATING_BASE_RATE_2026 = new BigDecimal("6752.61");
  private static final BigDecimal MIDNIGHT_ADJUSTMENT_FACTOR_2026 = new BigDecimal("1.0");

  private static final BigDecimal COST_THRESHOLD_BASE_2026 = new BigDecimal("40397.00");
  /**
   * Each labor share and its non-labor partner add up to exactly 1.00 (0.66 + 0.34 and 0.62 +
   * 0.38), so editing one side of a pair without the other breaks that sum.
   */
  private static final BigDecimal LABOR_PCT_WI_GT_ONE_2026 = new BigDecimal("0.66");
  private static final BigDecimal NON_LABOR_PCT_WI_GT_ONE_2026 = new BigDecimal("0.34");
  private static final BigDecimal LABOR_PCT_WI_LTEQ_ONE_2026 = new BigDecimal("0.62");
  private static final BigDecimal NON_LABOR_PCT_WI_LTEQ_ONE_2026 = new BigDecimal("0.38");
  private static final BigDecimal NO_COST_PRODUCT_ADJUSTMENT_FACTOR_2026 = new BigDecimal("0.16");
  /**
   * The Puerto Rico ratio below holds the same value as this full ratio, while the qualified ratio
   * is slightly higher at 1.024924471.
   */
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_FULL_2026 = new BigDecimal("1.024719101");
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_QUALIFIED_FULL_2026 =
      new BigDecimal("1.024924471");
  private static final BigDecimal MARKET_BASKET_RATIO_EHR_FULL_PR_2026 =
      new BigDecimal("1.024719101");

  /**
   * setScale(6, HALF_UP) only pads these literals to six decimals, since none has more digits, so
   * nothing is rounded. The scale still matters because BigDecimal.multiply adds the scales of its
   * operands.
   */
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2026_1 =
      new BigDecimal("0.998580").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_BUDGET_NEUTRAL_BASE_2026_2 =
      new BigDecimal("0.999897").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_NO_QUALITY_EHR_2026 =
      new BigDecimal("0.9930").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_NO_QUALITY_NO_EHR_2026 =
      new BigDecimal("1.01775").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_QUALITY_EHR_2026 =
      new BigDecimal("1.00125").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_QUALITY_NO_EHR_2026 =
      new BigDecimal("1.0260").setScale(6, RoundingMode.HALF_UP);
  /**
   * The Puerto Rico factors repeat the with-quality values above: 1.0260 without the EHR reduction
   * and 1.00125 with it.
   */
  private static final BigDecimal OPER_HSP_UPDATE_NO_EHR_PR_2026 =
      new BigDecimal("1.0260").setScale(6, RoundingMode.HALF_UP);
  private static final BigDecimal OPER_HSP_UPDATE_EHR_PR_2026 =
      new BigDecimal("1.00125").setScale(6, RoundingMode.HALF_UP);

  /**
   * Stores nothing locally; input, output and tables are handed to the parent unchanged.
   */
  public Ipps2026PricerContext(final IppsClaimPricingRequest input,
      final IppsClaimPricingResponse output, final DataTables dataTables) {
    super(input, output, dataTables);
  }

  @Override
  public BigDecimal getBudgetNeutralBase() {
    // The two factors multiply exactly: 0.998580 × 0.999897 = 0.998477146260, at scale 12. No
    // rounding is applied here.
    return OPER_HSP_BUDGET_NEUTRAL_BASE_2026_1.multiply(OPER_HSP_BUDGET_NEUTRAL_BASE_2026_2);
  }

  @Override
  public String getCalculationVersion() {
    return CALCULATION_VERSION;
  }

  @Override
  public BigDecimal getMidnightAdjustmentFactor() {
    return MIDNIGHT_ADJUSTMENT_FACTOR_2026;
  }

  @Override
  public BigDecimal getNoCostProductAdjustmentFactorValue() {
    return NO_COST_PRODUCT_ADJUSTMENT_FACTOR_2026;
  }

  @Override
  public BigDecimal getCapitalBaseRate() {
    return CAPITAL_BASE_RATE_2026;
  }

  @Override
  public BigDecimal getCostThresholdBase() {
    return COST_THRESHOLD_BASE_2026;
  }

  @Override
  public BigDecimal getNationalLaborPctWageIndexGtOne() {
    return LABOR_PCT_WI_GT_ONE_2026;
  }

  @Override
  public BigDecimal getNationalNonLaborPctWageIndexGtOne() {
    return NON_LABOR_PCT_WI_GT_ONE_2026;
  }

  @Override
  public BigDecimal getNationalLaborPctWageIndexLtEqOne() {
    return LABOR_PCT_WI_LTEQ_ONE_2026;
  }

  @Override
  public BigDecimal getNationalNonLaborPctWageIndexLtEqOne() {
    return NON_LABOR_PCT_WI_LTEQ_ONE_2026;
  }

  /**
   * Returns 1.026000, the highest of the four non-Puerto-Rico update factors. The 2027 context
   * returns this same value as its prior-year update factor.
   */
  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndNoEhrReduction() {
    return OPER_HSP_UPDATE_QUALITY_NO_EHR_2026;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndNoEhrReduction() {
    return OPER_HSP_UPDATE_NO_QUALITY_NO_EHR_2026;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndEhrReduction() {
    return OPER_HSP_UPDATE_QUALITY_EHR_2026;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndEhrReduction() {
    // Returns 0.993000, the lowest update factor in this class, for a hospital with neither
    // quality credit nor exemption from the EHR reduction.
    return OPER_HSP_UPDATE_NO_QUALITY_EHR_2026;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithNoEhrReductionPuertoRico() {
    return OPER_HSP_UPDATE_NO_EHR_PR_2026;
  }

  @Override
  public BigDecimal getHospitalSpecificPortionUpdateFactorWithEhrReductionPuertoRico() {
    return OPER_HSP_UPDATE_EHR_PR_2026;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrFull() {
    return MARKET_BASKET_RATIO_EHR_FULL_2026;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrQualifiedFull() {
    return MARKET_BASKET_RATIO_EHR_QUALIFIED_FULL_2026;
  }

  @Override
  public BigDecimal getMarketBasketRatioEhrFullPuertoRico() {
    return MARKET_BASKET_RATIO_EHR_FULL_PR_2026;
  }

  @Override
  public BigDecimal getOperatingBaseRate() {
    return OPERATING_BASE_RATE_2026;
  }
}
