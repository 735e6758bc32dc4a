package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

/**
 * One step of the IPPS calculation.
 */
public interface IppsRule extends CalculationRule<IppsClaimPricingRequest, IppsClaimPricingResponse, IppsPricerContext> {
}
