/*
 * Bundles the claim validation rules into one rule by handing the list to
 * EvaluatingCalculationRule, which decides how the listed rules are run.
 */
package gov.garvalio.fiss.pricers.snf.core.rules.validation;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.application.rules.EvaluatingCalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.util.List;

public class ClaimValidation extends EvaluatingCalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    /**
     * The list is passed straight to the parent constructor, with nothing added or checked here.
     */
    public ClaimValidation(final List<CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext>> rules) {
        super(rules);
    }
}
