/*
 * Provides a HospicePricerContext whose rate getters and version string are fixed to the 2023
 * values declared below. The request, response and data tables go straight to the superclass
 * constructor. Each of five care types has a Quality and a plain rate, each split into LS and NLS,
 * giving twenty constants and twenty matching getters. Nothing here reads the request or the
 * tables, so every instance returns the same values.
 */
package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.tables.DataTables;

import java.math.BigDecimal;

/**
 * Supplies the fixed 2023 rate set to HospicePricerContext. Every override returns a constant, and
 * the constructor only forwards its arguments.
 */
public class Hospice2023PricerContext extends HospicePricerContext {

    /**
     * Public, so other code can read the string that getCalculationVersion returns without holding
     * an instance.
     */
    public static final String CALCULATION_VERSION_2023 = "2023.0";

    /**
     * Rates are built from strings so each keeps exactly two decimal places, which the double
     * constructor would not guarantee. Each Quality rate is below its counterpart; for example,
     * general inpatient LS is 691.74 against 705.33, a difference of 13.59.
     */
    private static final BigDecimal GENERAL_INPATIENT_LS_RATE_QUALITY_2023 = new BigDecimal("691.74");
    /**
     * This is the Quality counterpart of GENERAL_INPATIENT_NLS_RATE_2023: 397.62 against 405.43, a
     * difference of 7.81.
     */
    private static final BigDecimal GENERAL_INPATIENT_NLS_RATE_QUALITY_2023 = new BigDecimal("397.62");
    /**
     * The LS rate exceeds its NLS pair by 299.90 (705.33 against 405.43).
     */
    private static final BigDecimal GENERAL_INPATIENT_LS_RATE_2023 = new BigDecimal("705.33");
    private static final BigDecimal GENERAL_INPATIENT_NLS_RATE_2023 = new BigDecimal("405.43");
    /**
     * Respite Quality rates trail their plain pairs by 5.78 for LS (294.40 against 300.18) and by
     * 3.70 for NLS (188.22 against 191.92).
     */
    private static final BigDecimal INPATIENT_RESPITE_LS_RATE_QUALITY_2023 = new BigDecimal("294.40");
    private static final BigDecimal INPATIENT_RESPITE_LS_RATE_2023 = new BigDecimal("300.18");
    private static final BigDecimal INPATIENT_RESPITE_NLS_RATE_QUALITY_2023 = new BigDecimal("188.22");
    private static final BigDecimal INPATIENT_RESPITE_NLS_RATE_2023 = new BigDecimal("191.92");
    /**
     * The routine home care Quality gaps are small: high LS is 136.80 against 139.48, a difference
     * of 2.68, and low NLS is 55.69 against 56.78, a difference of 1.09.
     */
    private static final BigDecimal HIGH_ROUTINE_HOME_CARE_LS_RATE_QUALITY_2023 = new BigDecimal("136.80");
    private static final BigDecimal HIGH_ROUTINE_HOME_CARE_NLS_RATE_QUALITY_2023 = new BigDecimal("70.47");
    private static final BigDecimal LOW_ROUTINE_HOME_CARE_LS_RATE_QUALITY_2023 = new BigDecimal("108.09");
    private static final BigDecimal LOW_ROUTINE_HOME_CARE_NLS_RATE_QUALITY_2023 = new BigDecimal("55.69");
    /**
     * The continuous home care values are the largest here: 1122.53 Quality against 1144.57 for
     * LS, a difference of 22.04.
     */
    private static final BigDecimal CONTINUOUS_HOME_CARE_LS_RATE_QUALITY_2023 = new BigDecimal("1122.53");
    /**
     * Continuous home care NLS Quality is 7.28 below its plain pair, 370.19 against 377.47.
     */
    private static final BigDecimal CONTINUOUS_HOME_CARE_NLS_RATE_QUALITY_2023 = new BigDecimal("370.19");
    /**
     * High routine home care sits above low for both LS and NLS: 139.48 against 110.22 is 29.26,
     * and 71.86 against 56.78 is 15.08.
     */
    private static final BigDecimal HIGH_ROUTINE_HOME_CARE_LS_RATE_2023 = new BigDecimal("139.48");
    private static final BigDecimal HIGH_ROUTINE_HOME_CARE_NLS_RATE_2023 = new BigDecimal("71.86");
    private static final BigDecimal LOW_ROUTINE_HOME_CARE_LS_RATE_2023 = new BigDecimal("110.22");
    private static final BigDecimal LOW_ROUTINE_HOME_CARE_NLS_RATE_2023 = new BigDecimal("56.78");
    /**
     * Continuous home care LS at 1144.57 is about three times its NLS pair of 377.47, a difference
     * of 767.10.
     */
    private static final BigDecimal CONTINUOUS_HOME_CARE_LS_RATE_2023 = new BigDecimal("1144.57");
    private static final BigDecimal CONTINUOUS_HOME_CARE_NLS_RATE_2023 = new BigDecimal("377.47");

    /**
     * The class declares no instance fields, so all per-instance state comes from this superclass
     * call.
     */
    public Hospice2023PricerContext(HospiceClaimPricingRequest input, HospiceClaimPricingResponse hospiceOutput, DataTables dataTables) {
        super(input, hospiceOutput, dataTables);
    }

    /**
     * Reports CALCULATION_VERSION_2023, which ties any result to this particular rate set.
     */
    @Override
    protected String getCalculationVersion() {
        return CALCULATION_VERSION_2023;
    }

    /**
     * Each getter returns a shared static constant. BigDecimal is immutable, so a caller cannot
     * alter the rates through the returned reference.
     */
    @Override
    public BigDecimal getGeneralInpatientLsRateQuality() {
        return GENERAL_INPATIENT_LS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getGeneralInpatientNlsRateQuality() {
        // Paired with getGeneralInpatientNlsRate; both values have scale 2, so BigDecimal sums and
        // differences of the pair also stay at scale 2.
        return GENERAL_INPATIENT_NLS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getGeneralInpatientLsRate() {
        return GENERAL_INPATIENT_LS_RATE_2023;
    }

    @Override
    public BigDecimal getGeneralInpatientNlsRate() {
        return GENERAL_INPATIENT_NLS_RATE_2023;
    }

    @Override
    public BigDecimal getInpatientRespiteLsRateQuality() {
        // Each getter returns the constant with the matching name, so changing a rate means
        // editing only the field, not the method.
        return INPATIENT_RESPITE_LS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getInpatientRespiteLsRate() {
        return INPATIENT_RESPITE_LS_RATE_2023;
    }

    @Override
    public BigDecimal getInpatientRespiteNlsRateQuality() {
        return INPATIENT_RESPITE_NLS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getInpatientRespiteNlsRate() {
        return INPATIENT_RESPITE_NLS_RATE_2023;
    }

    @Override
    public BigDecimal getHighRoutineHomeCareLsRateQuality() {
        return HIGH_ROUTINE_HOME_CARE_LS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getHighRoutineHomeCareNlsRateQuality() {
        return HIGH_ROUTINE_HOME_CARE_NLS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getLowRoutineHomeCareLsRateQuality() {
        return LOW_ROUTINE_HOME_CARE_LS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getLowRoutineHomeCareNlsRateQuality() {
        return LOW_ROUTINE_HOME_CARE_NLS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getContinuousHomeCareLsRateQuality() {
        return CONTINUOUS_HOME_CARE_LS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getContinuousHomeCareNlsRateQuality() {
        return CONTINUOUS_HOME_CARE_NLS_RATE_QUALITY_2023;
    }

    @Override
    public BigDecimal getHighRoutineHomeCareLsRate() {
        return HIGH_ROUTINE_HOME_CARE_LS_RATE_2023;
    }

    @Override
    public BigDecimal getHighRoutineHomeCareNlsRate() {
        return HIGH_ROUTINE_HOME_CARE_NLS_RATE_2023;
    }

    @Override
    public BigDecimal getLowRoutineHomeCareLsRate() {
        // BigDecimal multiplication adds scales, so this 110.22 times a whole-number count such as
        // 3 gives 330.66 at scale 2.
        return LOW_ROUTINE_HOME_CARE_LS_RATE_2023;
    }

    @Override
    public BigDecimal getLowRoutineHomeCareNlsRate() {
        return LOW_ROUTINE_HOME_CARE_NLS_RATE_2023;
    }

    @Override
    public BigDecimal getContinuousHomeCareLsRate() {
        return CONTINUOUS_HOME_CARE_LS_RATE_2023;
    }

    @Override
    public BigDecimal getContinuousHomeCareNlsRate() {
        // Returns 377.47, the plain continuous home care NLS value; its Quality counterpart comes
        // from getContinuousHomeCareNlsRateQuality.
        return CONTINUOUS_HOME_CARE_NLS_RATE_2023;
    }
}
