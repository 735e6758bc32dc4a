package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.ipps.api.v1.DrgsTableEntry;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsInpatientProviderData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;
import gov.garvalio.fiss.pricers.ipps.core.tables.ClaimCodeType;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * The state of one IPPS claim's pricing, and the values each year's context gives.
 */
@Getter
@Setter
public abstract class IppsPricerContext extends CalculationContext<IppsClaimPricingRequest, IppsClaimPricingResponse> {

    /** The claim code table's group of condition codes that report a product given at no cost. */
    private static final String NO_COST_PRODUCT = "NOCOST";
    private static final String PUERTO_RICO_STATE_CODE = "40";

    private final DataTables dataTables;
    private CbsaReference cbsaReference;
    private DrgsTableEntry drgsEntry;
    private BigDecimal drgWeight;
    private BigDecimal newTechnologyAddOn = BigDecimalUtils.ZERO;
    private BigDecimal capitalPayment = BigDecimalUtils.ZERO;

    protected IppsPricerContext(IppsClaimPricingRequest input, IppsClaimPricingResponse output, DataTables dataTables) {
        super(input, output);
        this.dataTables = dataTables;
        IppsPaymentData paymentData = new IppsPaymentData();
        // A claim stopped by a rule still answers a complete payment record of zero.
        paymentData.setTotalPayment(BigDecimalUtils.ZERO);
        output.setPaymentData(paymentData);
        output.setCalculationVersion(getCalculationVersion());
        output.setReturnCodeData(ReturnCode.PAID_NORMAL_DRG_0.toReturnCodeData());
    }

    public IppsClaimData getClaimData() {
        return getInput().getClaimData();
    }

    public IppsInpatientProviderData getProviderData() {
        return getInput().getProviderData();
    }

    public IppsPaymentData getPaymentData() {
        return getOutput().getPaymentData();
    }

    public void completeWithReturnCode(ReturnCode returnCode) {
        getOutput().setReturnCodeData(returnCode.toReturnCodeData());
        setCalculationCompleted();
    }

    public BigDecimal getWageIndex() {
        return cbsaReference.getWageIndex();
    }

    public void setWageIndex(BigDecimal wageIndex) {
        cbsaReference.setWageIndex(wageIndex);
    }

    /**
     * October 1 that starts the federal fiscal year of the discharge date.
     */
    public LocalDate getFiscalYearBeginDate() {
        return LocalDate.of(PricerDispatch.federalFiscalYear(getClaimData().getDischargeDate()) - 1, 10, 1);
    }

    /**
     * The claim's cost: its covered charges at the provider's cost-to-charge ratio.
     */
    public BigDecimal getCost() {
        return getClaimData().getCoveredCharges().multiply(getProviderData().getOperatingCostToChargeRatio());
    }

    /**
     * A claim whose condition codes report its product given at no cost.
     */
    public boolean isNoCostProduct() {
        return dataTables.codesMatch(NO_COST_PRODUCT, ClaimCodeType.COND, getClaimData().getConditionCodes());
    }

    /**
     * Picks the value for the provider's standing: Puerto Rico hospitals are not subject to the
     * quality data reduction, so they have values of their own.
     */
    public <T> T byQualityStanding(T puertoRico, T quality, T noQuality) {
        if (StringUtils.startsWith(getProviderData().getProviderCcn(), PUERTO_RICO_STATE_CODE)) {
            return puertoRico;
        }
        return getProviderData().isQualityIndicator() ? quality : noQuality;
    }

    /**
     * The labor share is larger where the wage index is above one.
     */
    public boolean isWageIndexGtOne() {
        return getWageIndex().compareTo(BigDecimal.ONE) > 0;
    }

    public BigDecimal getLaborShare() {
        return isWageIndexGtOne() ? getNationalLaborPctWageIndexGtOne() : getNationalLaborPctWageIndexLtEqOne();
    }

    public BigDecimal getNonLaborShare() {
        return isWageIndexGtOne() ? getNationalNonLaborPctWageIndexGtOne() : getNationalNonLaborPctWageIndexLtEqOne();
    }

    /**
     * The labor part is adjusted by the wage index, the non-labor part is not.
     */
    public BigDecimal wageAdjust(BigDecimal labor, BigDecimal nonLabor) {
        return labor.multiply(getWageIndex()).add(nonLabor);
    }

    /**
     * The federal DRG payment: the federal-specific portion with its IME and DSH adjustments.
     */
    public BigDecimal getFederalPayment() {
        IppsPaymentData paymentData = getPaymentData();
        return paymentData.getOperatingFederalSpecificPortionPart()
                .add(paymentData.getOperatingIndirectMedicalEducationAdjustment())
                .add(paymentData.getOperatingDisproportionateShareHospitalAdjustment());
    }

    public abstract String getCalculationVersion();

    public abstract BigDecimal getBudgetNeutralBase();

    public abstract BigDecimal getMidnightAdjustmentFactor();

    public abstract BigDecimal getNoCostProductAdjustmentFactorValue();

    public abstract BigDecimal getCapitalBaseRate();

    public abstract BigDecimal getCostThresholdBase();

    public abstract BigDecimal getNationalLaborPctWageIndexGtOne();

    public abstract BigDecimal getNationalNonLaborPctWageIndexGtOne();

    public abstract BigDecimal getNationalLaborPctWageIndexLtEqOne();

    public abstract BigDecimal getNationalNonLaborPctWageIndexLtEqOne();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndNoEhrReduction();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndNoEhrReduction();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithQualityAndEhrReduction();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithNoQualityAndEhrReduction();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithNoEhrReductionPuertoRico();

    public abstract BigDecimal getHospitalSpecificPortionUpdateFactorWithEhrReductionPuertoRico();

    public abstract BigDecimal getMarketBasketRatioEhrFull();

    public abstract BigDecimal getMarketBasketRatioEhrQualifiedFull();

    public abstract BigDecimal getMarketBasketRatioEhrFullPuertoRico();

    public abstract BigDecimal getOperatingBaseRate();

    /**
     * A year whose hospital-specific rates are a year behind gives the prior year's update.
     */
    public BigDecimal getPriorYearHospitalSpecificPortionUpdateFactor() {
        return BigDecimal.ONE;
    }
}
