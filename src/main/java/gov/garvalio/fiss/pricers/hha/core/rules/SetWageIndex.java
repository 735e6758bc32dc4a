/*
 * Stores the geographic wage index of the claim's CBSA row on the context, for the later payment
 * rules to apply through wageAdjust.
 */
package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;

/** Home health payments use the geographic (pre-floor, pre-reclassification) wage index. */
public class SetWageIndex implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		// getCbsaEntry is not null here because ValidateCbsa runs earlier and completes with code
		// 30 when it is.
		calculationContext.setWageIndex(calculationContext.getCbsaEntry().getGeographicWageIndex());
	}
}
