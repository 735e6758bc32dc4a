/*
 * Validation rule that stops pricing when the claim's bill type is a RAP, completing the context
 * with UNUSABLE_PAYMENT_INDICATOR_3. Any other claim passes through unchanged.
 */
package gov.garvalio.fiss.pricers.hha.core.rules.validate_input;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;

public class ValidateNotRap implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {
	
	@Override
	public void calculate(HhaPricerContext calculationContext) {
		if(calculationContext.isBillTypeRap()) {
			calculationContext.completeWithReturnCode(ReturnCode.UNUSABLE_PAYMENT_INDICATOR_3);
		}
	}

}
