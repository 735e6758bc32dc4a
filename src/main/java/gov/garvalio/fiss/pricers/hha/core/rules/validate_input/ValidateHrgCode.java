/*
 * Ends pricing with return code 70 when the context finds no HRG row for the claim, before
 * SetHrgWeightAndThreshold reads its weight and threshold.
 */
package gov.garvalio.fiss.pricers.hha.core.rules.validate_input;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;

public class ValidateHrgCode implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		if (calculationContext.getHrgEntry() == null) {
			calculationContext.completeWithReturnCode(ReturnCode.INVALID_HRG_CODE_70);
		}
	}
}
