/*
 * Abstract base for the HHA year pricers: each instance holds one year's DataTables and HhaRates,
 * and createContext hands both to every claim's HhaPricerContext. Subclasses build their rule list
 * with rules(), which fixes the order: input checks, then wage index, HRG weight and threshold,
 * visit count, the LUPA or period payment, and the outlier. The year's own rules follow, and the
 * VBP adjustment and total come last. Later rules read values that earlier rules leave on the
 * context; for example, the outlier threshold starts from the HHRG payment.
 */
package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.application.rules.RulePricer;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.rules.CalculateHhrgPayment;
import gov.garvalio.fiss.pricers.hha.core.rules.CalculateLupaPayment;
import gov.garvalio.fiss.pricers.hha.core.rules.CalculateOutlierPayment;
import gov.garvalio.fiss.pricers.hha.core.rules.CalculateTotalPayment;
import gov.garvalio.fiss.pricers.hha.core.rules.CalculateVbpAdjustment;
import gov.garvalio.fiss.pricers.hha.core.rules.CountCoveredVisits;
import gov.garvalio.fiss.pricers.hha.core.rules.SetHrgWeightAndThreshold;
import gov.garvalio.fiss.pricers.hha.core.rules.SetWageIndex;
import gov.garvalio.fiss.pricers.hha.core.rules.validate_input.ValidateCbsa;
import gov.garvalio.fiss.pricers.hha.core.rules.validate_input.ValidateHrgCode;
import gov.garvalio.fiss.pricers.hha.core.rules.validate_input.ValidateNotRap;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the year rule pricers: each gives its tables, its rates and its list of rules.
 */
public abstract class HhaRulePricer extends RulePricer<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	private final DataTables dataTables;
	private final HhaRates rates;

	protected HhaRulePricer(DataTables dataTables, HhaRates rates,
			List<CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext>> rules) {
		super(rules);
		this.dataTables = dataTables;
		this.rates = rates;
	}

	/**
	 * The rules of a year in their order, with the year's own rules (such as the late-filing
	 * penalty) between the outlier payment and the VBP adjustment.
	 */
	@SafeVarargs
	protected static List<CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext>> rules(
			CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext>... yearRules) {
		// An ArrayList is needed because List.of is immutable and the year rules and closing rules
		// are appended. The checks come first so the lookups that follow can rely on an HRG and
		// CBSA row being present.
		List<CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext>> rules = new ArrayList<>(
				List.of(new ValidateNotRap(), new ValidateHrgCode(), new ValidateCbsa(), new SetWageIndex(), new SetHrgWeightAndThreshold(),
						new CountCoveredVisits(), new CalculateLupaPayment(), new CalculateHhrgPayment(), new CalculateOutlierPayment()));
		// Year rules sit after the outlier, so a penalty there reduces the payment including any
		// outlier.
		rules.addAll(List.of(yearRules));
		// The VBP factor scales the running payment, so it must follow every rule that changes it.
		// CalculateTotalPayment copies the final figure into the response, so it goes last.
		rules.addAll(List.of(new CalculateVbpAdjustment(), new CalculateTotalPayment()));
		return rules;
	}

	@Override
	protected HhaPricerContext createContext(HhaClaimPricingRequest input) {
		// Each request gets a fresh context, while the tables and rates are shared across all
		// claims priced by this year's pricer.
		return new HhaPricerContext(input, dataTables, rates);
	}
}
