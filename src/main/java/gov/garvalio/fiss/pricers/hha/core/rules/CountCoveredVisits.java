/*
 * Sums the covered visits of every revenue line into the payment data's total; for example, lines
 * with 2, 3 and 0 visits give 5, and an empty line list gives 0.
 */
package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenueLineData;

public class CountCoveredVisits implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		calculationContext.getPaymentData().setTotalQuantityOfCoveredVisits(calculationContext.getClaimData()
				.getRevenueLines().stream().mapToInt(RevenueLineData::getQuantityOfCoveredVisits).sum());
	}
}
