/*
 * Ends pricing with return code 30 when the context finds no wage-index row for the claim's CBSA,
 * before SetWageIndex reads that row.
 */
package gov.garvalio.fiss.pricers.hha.core.rules.validate_input;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;

public class ValidateCbsa implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		if (calculationContext.getCbsaEntry() == null) {
			calculationContext.completeWithReturnCode(ReturnCode.INVALID_CBSA_30);
		}
	}
}
