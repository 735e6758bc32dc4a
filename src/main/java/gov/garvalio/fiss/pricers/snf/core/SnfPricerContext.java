package gov.garvalio.fiss.pricers.snf.core;

import com.fasterxml.jackson.annotation.JsonIgnore;

import gov.garvalio.fiss.pricers.common.api.InpatientProviderData;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimData;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfPaymentData;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * A calculation context specific to SNF pricing.
 */
@Getter
@Setter
public abstract class SnfPricerContext extends CalculationContext<SnfClaimPricingRequest, SnfClaimPricingResponse> {

	/** The hipps code used when a different code is not provided */
	public static final String DEFAULT_HIPPS_CODE = "ZZZZZ";
	public static final String REPLACEMENT_HIPPS_CODE = "PAYF1";

	/** The data tables used for calculations. Not serialized. */
	@JsonIgnore
	private final DataTables dataTables;

	/** The final wage index to use for calculation */
	private BigDecimal wageIndex;
	/** The hipps code to lookup */
	private String hippsCode;
	/** Current day */
	private int currentDays;
	/** Total days */
	private int totalDays;
	/** Physical therapy rate */
	private BigDecimal physicalTherapyRate;
	/** Occupational therapy rate */
	private BigDecimal occupationalTherapyRate;
	/** Speech-language pathology rate */
	private BigDecimal speechLanguagePathologyRate;
	/** Nursing rate */
	private BigDecimal nursingRate;
	/** Non therapy ancillary rate */
	private BigDecimal nonTherapyAncillaryRate;
	/** Non case mix rate */
	private BigDecimal nonCaseMixRate;
	/** Total calculated payment rate */
	private BigDecimal totalCalculatedPaymentRate;
	/** Physical and occupational therapy utilization */
	private BigDecimal physicalAndOccupationalTherapyUtilization;
	/** Non therapy ancillary utilization */
	private BigDecimal nonTherapyAncillaryUtilization;
	/** Payment rate */
	private BigDecimal paymentRate;
	/** Payment difference */
	private BigDecimal paymentDifference;

	/**
	 * Constructs a new SNF pricer context.
	 *
	 * @param request the input provider and claim data for the request
	 * @param response the in-progress output response to populate with the results of this calculation
	 * @param dataTables the data tables associated with this the SNF calculations
	 */
	protected SnfPricerContext(final SnfClaimPricingRequest request, final SnfClaimPricingResponse response, final DataTables dataTables) {
		// The base constructor must run first so that getOutput() and getInput() are usable by the
		// defaults set below.
		super(request, response);
		this.dataTables = dataTables;

		// The payment data is attached to the response before it is filled, and getPaymentData()
		// later returns this same object. Every later setter therefore lands in the response.
		final SnfPaymentData paymentData = new SnfPaymentData();
		response.setPaymentData(paymentData);
		// This is an overridable call made during construction. Subclass implementations must
		// return a value that does not depend on their own instance fields.
		response.setCalculationVersion(getCalculationVersion());
		// The response starts with return code "00" and zero amounts, so a calculation terminated
		// early still returns a complete payment record.
		response.setReturnCodeData(ReturnCode.PDPM_GROUP_RATE_RETURNED_0.toReturnCodeData());

		paymentData.setTotalPayment(BigDecimal.ZERO);
		paymentData.setValueBasedPurchasingPaymentDifference(BigDecimal.ZERO);
		paymentData.setFinalWageIndex(BigDecimal.ZERO);
		// This reads the provider data during construction, so the request must already carry
		// non-null provider data.
		paymentData.setRegionIndicator(hasRuralCbsa() ? "R" : "U");
	}

	/**
	 * Returns the inpatient provider data object related to the request for this calculation
	 *
	 * @return the inpatient provider data object related to the request for this calculation
	 */
	@JsonIgnore
	public InpatientProviderData getProviderData() {
		// JsonIgnore keeps the request's provider data from being serialized again as part of the
		// context.
		return this.getInput().getProviderData();
	}

	/**
	 * Returns the  <code>SnfPaymentData</code> object related to this calculation
	 *
	 * @return the  <code>SnfPaymentData</code> object related to this calculation
	 */
	@JsonIgnore
	public SnfPaymentData getPaymentData() {
		return this.getOutput().getPaymentData();
	}

	/**
	 * Returns the <code>SnfClaimData</code> object for the request
	 *
	 * @return the <code>SnfClaimData</code> object for the request
	 */
	@JsonIgnore
	public SnfClaimData getClaimData() {
		return this.getInput().getClaimData();
	}

	/**
	 * Applies the provided return code to this context's output object and terminates this context's calculation.
	 *
	 * @param returnCode the return code to apply
	 */
	public void applyReturnCodeAndTerminate(final ReturnCode returnCode) {
		// This overwrites the default "00" return code set by the constructor. Marking the
		// calculation completed stops any further rules from running.
		this.getOutput().setReturnCodeData(returnCode.toReturnCodeData());
		this.setCalculationCompleted();
	}

	/**
	 * Returns whether the provider data associated with this context is from a rural area
	 *
	 * @return whether the provider data associated with this context is from a rural area
	 */
	public boolean hasRuralCbsa() {
		final String cbsaActualGeographicLocation = this.getProviderData().getCbsaActualGeographicLocation();
		// The location counts as rural only if it is exactly two digits, such as "45". A
		// five-digit value such as "16974", or a null or blank value, counts as urban.
		return StringUtils.isNotBlank(cbsaActualGeographicLocation)
				&& cbsaActualGeographicLocation.matches("\\d{2}");
	}

	/**
	 * Returns whether the claim data associated with this context has an aids adjustment, indicated by having a
	 * diagnosis code of "B20"
	 *
	 * @return whether the claim data associated with this context has an aids adjustment, indicated by having a
	 * diagnosis code of "B20"
	 */
	public boolean hasAidsAdjustment() {
		final List<String> diagnosisCodes = this.getClaimData().getDiagnosisCodes();
		// A null diagnosis list means there is no adjustment. Only an entry that equals "B20"
		// exactly matches, so "B20.0" or "b20" do not.
		return diagnosisCodes != null && diagnosisCodes.contains("B20");
	}

	/**
	 * Returns whether the provider data associated with this context has the quality adjustment, indicated by having a
	 * quality federal PPS blend
	 *
	 * @return <code>true</code> if this context has a quality adjustment, <code>false</code> otherwise
	 */
	public boolean hasQualityAdjustment() {
		// This check is null-safe. Only a blend of exactly "1" qualifies, and null, blank or "01"
		// do not.
		return StringUtils.equals("1", this.getProviderData().getFederalPpsBlend());
	}

	/**
	 * Returns whether the provider data associated with this context has  a special wage index adjustment indicated by
	 * a special payment indicator of 'Y' or '1', and a positive value for the special wage index in the provider data
	 *
	 * @return <code>true</code> if this context has a special wage index adjustment, <code>false</code> otherwise
	 */
	public boolean hasSpecialWageIndexAdjustment() {
		// containsAny matches the characters anywhere in the indicator, so "Y", "1" and "10" all
		// qualify, while null does not. The special wage index must also be greater than zero.
		return StringUtils.containsAny(this.getProviderData().getSpecialPaymentIndicator(), "Y", "1")
				&& BigDecimalUtils.isGreaterThanZero(this.getProviderData().getSpecialWageIndex());
	}

	/**
	 * Returns the calculation version of this calculation context
	 *
	 * @return the calculation version of this calculation context
	 */
	public abstract String getCalculationVersion();

	/**
	 * Returns the wage index decrease floor (usually -5%)
	 *
	 * @return the wage index decrease floor
	 */
	public abstract BigDecimal getWageIndexDecreaseCap();

	/**
	 * Returns the urban non-case mix associated with this calculation context
	 *
	 * @return the urban non-case mix associated with this calculation context
	 */
	public abstract BigDecimal getUrbanNonCaseMixRate();

	/**
	 * Returns the quality-adjusted urban non-case mix associated with this calculation context
	 *
	 * @return the quality-adjusted urban non-case mix associated with this calculation context
	 */
	public abstract BigDecimal getUrbanQualityAdjustedNonCaseMixRate();

	/**
	 * Returns the rural non-case mix associated with this calculation context
	 *
	 * @return the rural non-case mix associated with this calculation context
	 */
	public abstract BigDecimal getRuralNonCaseMixRate();

	/**
	 * Returns the quality-adjusted rural non-case mix associated with this calculation context
	 *
	 * @return the quality-adjusted rural non-case mix associated with this calculation context
	 */
	public abstract BigDecimal getRuralQualityAdjustedNonCaseMixRate();

	/**
	 * Returns the labor rate associated with this calculation context
	 *
	 * @return the labor rate associated with this calculation context
	 */
	public abstract BigDecimal getLaborRate();

	/**
	 * Returns the non-labor rate associated with this calculation context
	 *
	 * @return the non-labor rate associated with this calculation context
	 */
	public abstract BigDecimal getNonLaborRate();

}
