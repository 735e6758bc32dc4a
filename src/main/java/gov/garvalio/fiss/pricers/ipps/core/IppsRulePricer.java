/*
 * Fixes one order of sixteen rules for every IPPS year and keeps the year's data tables, so that a
 * year's subclass only has to build its own context.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import gov.garvalio.fiss.pricers.common.application.rules.RulePricer;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyMidnightAdjustment;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyNoCostProductAdjustment;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyOutMigrationAdjustment;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyRuralFloor;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyWageIndexDecreaseCap;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateCapitalPayment;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateCostOutlier;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateDays;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateDisproportionateShare;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateFederalSpecificPortion;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateHospitalSpecificPortion;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateIndirectMedicalEducation;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateNewTechnology;
import gov.garvalio.fiss.pricers.ipps.core.rules.CalculateTotalPayment;
import gov.garvalio.fiss.pricers.ipps.core.rules.DetermineDrg;
import gov.garvalio.fiss.pricers.ipps.core.rules.DetermineWageIndex;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.util.List;

/**
 * The rules every IPPS year runs, in order; a year's pricer makes its own context.
 */
public abstract class IppsRulePricer
        extends RulePricer<IppsClaimPricingRequest, IppsClaimPricingResponse, IppsPricerContext> {

    /**
     * Handed to each context the subclasses create.
     */
    protected final DataTables dataTables;

    protected IppsRulePricer(DataTables dataTables) {
        // The order carries data from rule to rule. The wage index is set, then raised by the
        // rural floor, midnight and out-migration rules before the decrease cap checks the result.
        // The DRG weight must exist before the no-cost cut, the days and every payment. The
        // federal-specific portion comes before IME and DSH, which multiply it. New technology
        // needs the full federal payment, and the cost outlier needs that payment and the add-on.
        // The total runs last and marks the calculation completed.
        super(List.of(new DetermineWageIndex(), new ApplyRuralFloor(), new ApplyMidnightAdjustment(),
                new ApplyOutMigrationAdjustment(), new ApplyWageIndexDecreaseCap(), new DetermineDrg(),
                new ApplyNoCostProductAdjustment(), new CalculateDays(), new CalculateFederalSpecificPortion(),
                new CalculateIndirectMedicalEducation(), new CalculateDisproportionateShare(),
                new CalculateHospitalSpecificPortion(), new CalculateNewTechnology(), new CalculateCostOutlier(),
                new CalculateCapitalPayment(), new CalculateTotalPayment()));
        this.dataTables = dataTables;
    }
}
