/*
 * Return codes the HHA rules set, each with a numeric code, a short description and an
 * explanation, through Lombok's constructor and getters.
 */
package gov.garvalio.fiss.pricers.hha.core.codes;

import gov.garvalio.fiss.pricers.common.api.PricerReturnCode;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Return codes produced by the HHA pricer; HhaPricerDispatch.isErrorOutput says which are errors.
 */
@Getter
@AllArgsConstructor
public enum ReturnCode implements PricerReturnCode {

	PERIOD_PAYMENT_0(0, "FINAL PAYMENT, NO OUTLIER", "The 30-day period is paid without an outlier"),
	/**
	 * Set by CalculateOutlierPayment only when the capped outlier is above zero.
	 */
	PERIOD_PAYMENT_WITH_OUTLIER_1(1, "FINAL PAYMENT WITH OUTLIER", "The 30-day period is paid with an outlier"),
	UNUSABLE_PAYMENT_INDICATOR_3(3, "UNUSABLE PAYMENT INDICATOR", "A RAP bill type is not priced"),
	/**
	 * Set by CalculateLupaPayment; LUPA claims skip the period payment and outlier rules.
	 */
	LUPA_PAYMENT_6(6, "LUPA PAYMENT", "Fewer visits than the LUPA threshold: the visits are paid per visit"),
	/**
	 * Set through completeWithReturnCode by ValidateCbsa and ValidateHrgCode respectively.
	 */
	INVALID_CBSA_30(30, "INVALID CBSA", "The CBSA is not in the wage index table"),
	INVALID_HRG_CODE_70(70, "INVALID HRG CODE", "The HRG code is not in the HRG table");

	private final int code;
	private final String desc;
	private final String exp;
}
