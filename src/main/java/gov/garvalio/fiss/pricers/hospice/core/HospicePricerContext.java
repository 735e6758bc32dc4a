/*
 * Holds one claim's hospice pricing state: the request, the response being filled, the reference
 * tables and the wage index. The constructor prefills the response as priced, with a zero payment
 * for each billing group in input order. DetermineWageIndex then sets the wage index, and the care
 * rules compute day rates through wageAdjustedRate and store group payments through
 * priceBillingGroups before the total is summed. Subclasses supply the version and the labor and
 * non-labor rates for each level of care.
 */
package gov.garvalio.fiss.pricers.hospice.core;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.hospice.api.v2.BillingGroupData;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimData;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospicePaymentData;
import gov.garvalio.fiss.pricers.hospice.core.tables.DataTables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import lombok.Getter;
import lombok.Setter;

/**
 * A calculation context specific to hospice pricing; each year supplies its rates.
 */
@Getter
@Setter
public abstract class HospicePricerContext extends CalculationContext<HospiceClaimPricingRequest, HospiceClaimPricingResponse> {

    private final DataTables dataTables;
    /**
     * Null until DetermineWageIndex sets it, so calling wageAdjustedRate earlier throws
     * NullPointerException on the multiply.
     */
    private BigDecimal wageIndex;

    protected HospicePricerContext(HospiceClaimPricingRequest input, HospiceClaimPricingResponse output, DataTables dataTables) {
        super(input, output);
        this.dataTables = dataTables;
        // Every group and the total start at zero, so a claim stopped by a return code still answers them.
        HospicePaymentData paymentData = new HospicePaymentData();
        // Payment slot i belongs to billing group i, which lets priceBillingGroups write by
        // position; the ArrayList copy is needed because the list from nCopies is immutable.
        // Groups whose revenue code no rule prices keep zero.
        paymentData.setBillingGroupPayments(new ArrayList<>(Collections.nCopies(getClaimData().getBillingGroups().size(), BigDecimalUtils.ZERO)));
        paymentData.setTotalPayment(BigDecimalUtils.ZERO);
        output.setPaymentData(paymentData);
        output.setCalculationVersion(getCalculationVersion());
        // Starts as code 0; completeWithReturnCode replaces it when a rule stops the claim.
        output.setReturnCodeData(ReturnCode.CLAIM_PRICED_00.toReturnCodeData());
    }

    public HospiceClaimData getClaimData() {
        return getInput().getClaimData();
    }

    public HospicePaymentData getPaymentData() {
        return getOutput().getPaymentData();
    }

    /**
     * Payments already stored are left as they are; only the return code changes and the
     * calculation is marked completed.
     */
    public void completeWithReturnCode(ReturnCode returnCode) {
        getOutput().setReturnCodeData(returnCode.toReturnCodeData());
        setCalculationCompleted();
    }

    /**
     * The rate of one day: its labor share adjusted by the wage index plus its non-labor share, to cents. A
     * hospice that did not report quality data (quality indicator 1) is paid the lower Quality rates.
     */
    public BigDecimal wageAdjustedRate(BigDecimal lsRate, BigDecimal nlsRate, BigDecimal lsRateQuality, BigDecimal nlsRateQuality) {
        // Any indicator other than exactly "1", null included, takes the full rates.
        boolean quality = "1".equals(getClaimData().getQualityIndicator());
        // Example: labor share 100.00, non-labor 50.00 and wage index 0.9000 give 100.00 × 0.9000
        // + 50.00 = 140.0000, set to 140.00.
        return (quality ? lsRateQuality : lsRate).multiply(wageIndex)
                .add(quality ? nlsRateQuality : nlsRate)
                .setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Stores the payment of each billing group of the revenue code, rounded to cents, at the group's place.
     */
    public void priceBillingGroups(String revenueCode, Function<BillingGroupData, BigDecimal> payment) {
        List<BillingGroupData> billingGroups = getClaimData().getBillingGroups();
        for (int i = 0; i < billingGroups.size(); i++) {
            // Calling equals on revenueCode means a group with a null revenue code is just not
            // priced instead of throwing.
            if (revenueCode.equals(billingGroups.get(i).getRevenueCode())) {
                // Rounding is per group, so the total is a sum of values already in cents.
                getPaymentData().getBillingGroupPayments().set(i, payment.apply(billingGroups.get(i)).setScale(2, RoundingMode.HALF_UP));
            }
        }
    }

    /**
     * Called from this constructor before the subclass's own fields are initialized, so it must
     * not depend on them.
     */
    protected abstract String getCalculationVersion();

    /**
     * Each Ls/Nls pair is the labor and non-labor share of one level of care; the Quality variants
     * apply at quality indicator 1.
     */
    public abstract BigDecimal getGeneralInpatientLsRateQuality();

    public abstract BigDecimal getGeneralInpatientNlsRateQuality();

    public abstract BigDecimal getGeneralInpatientLsRate();

    public abstract BigDecimal getGeneralInpatientNlsRate();

    public abstract BigDecimal getInpatientRespiteLsRateQuality();

    public abstract BigDecimal getInpatientRespiteLsRate();

    public abstract BigDecimal getInpatientRespiteNlsRateQuality();

    public abstract BigDecimal getInpatientRespiteNlsRate();

    public abstract BigDecimal getHighRoutineHomeCareLsRateQuality();

    public abstract BigDecimal getHighRoutineHomeCareNlsRateQuality();

    public abstract BigDecimal getLowRoutineHomeCareLsRateQuality();

    public abstract BigDecimal getLowRoutineHomeCareNlsRateQuality();

    public abstract BigDecimal getContinuousHomeCareLsRateQuality();

    public abstract BigDecimal getContinuousHomeCareNlsRateQuality();

    public abstract BigDecimal getHighRoutineHomeCareLsRate();

    public abstract BigDecimal getHighRoutineHomeCareNlsRate();

    public abstract BigDecimal getLowRoutineHomeCareLsRate();

    public abstract BigDecimal getLowRoutineHomeCareNlsRate();

    public abstract BigDecimal getContinuousHomeCareLsRate();

    public abstract BigDecimal getContinuousHomeCareNlsRate();
}
