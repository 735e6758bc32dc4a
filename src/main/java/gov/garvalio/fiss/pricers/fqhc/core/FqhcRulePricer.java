/*
 * Fixes the order of the FQHC rules and holds the tables that year subclasses pass into each new
 * context.
 */
package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.common.application.rules.RulePricer;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.rules.ApplyMdpcpReduction;
import gov.garvalio.fiss.pricers.fqhc.core.rules.CalculateClaimTotals;
import gov.garvalio.fiss.pricers.fqhc.core.rules.CalculateDayPayments;
import gov.garvalio.fiss.pricers.fqhc.core.rules.SetDailyRates;
import gov.garvalio.fiss.pricers.fqhc.core.rules.SummarizeDays;
import gov.garvalio.fiss.pricers.fqhc.core.rules.ValidateServiceLineCount;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

import java.util.List;

import lombok.Getter;

/**
 * The FQHC rules, the same every year; a year differs by its context.
 */
@Getter
public abstract class FqhcRulePricer extends RulePricer<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    private final DataTables dataTables;

    protected FqhcRulePricer(DataTables dataTables) {
        // Order matters: CalculateDayPayments reads the day summaries and sets the line payments,
        // ApplyMdpcpReduction lowers those payments, and CalculateClaimTotals sums them last, so
        // the totals include the reduction. A rule that completes the calculation stops all later
        // rules.
        super(List.of(new ValidateServiceLineCount(), new SetDailyRates(), new SummarizeDays(), new CalculateDayPayments(),
                new ApplyMdpcpReduction(), new CalculateClaimTotals()));
        this.dataTables = dataTables;
    }
}
