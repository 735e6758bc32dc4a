/*
 * Builds the SNF pricing pipeline as one fixed, ordered list of rules handed to the generic
 * RulePricer, and keeps one year's reference tables for subclasses. Validation runs first as a
 * single grouped rule over HIPPS code, CBSA, value-based purchasing multiplier and service units.
 * After it, the calculation rules run in sequence, each reading values that earlier rules left on
 * the shared context. The wage index, component and non-case-mix rates come first, then the AIDS
 * nursing add-on and per-diem utilization, then the total rate and the value-based purchasing
 * multiplier. The class is abstract, so a concrete year pricer must supply the tables.
 */
package gov.garvalio.fiss.pricers.snf.core;

import gov.garvalio.fiss.pricers.common.application.rules.RulePricer;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.rules.ApplyAidsAdjustment;
import gov.garvalio.fiss.pricers.snf.core.rules.ApplySupplementalWageIndex;
import gov.garvalio.fiss.pricers.snf.core.rules.ApplyValueBasedPurchasing;
import gov.garvalio.fiss.pricers.snf.core.rules.CalculateComponentRates;
import gov.garvalio.fiss.pricers.snf.core.rules.CalculateNonCaseMixRate;
import gov.garvalio.fiss.pricers.snf.core.rules.CalculateTotalPaymentRate;
import gov.garvalio.fiss.pricers.snf.core.rules.CalculateVariablePerDiemUtilization;
import gov.garvalio.fiss.pricers.snf.core.rules.CalculateWageIndex;
import gov.garvalio.fiss.pricers.snf.core.rules.validation.ClaimValidation;
import gov.garvalio.fiss.pricers.snf.core.rules.validation.ValidateCbsa;
import gov.garvalio.fiss.pricers.snf.core.rules.validation.ValidateHippsCode;
import gov.garvalio.fiss.pricers.snf.core.rules.validation.ValidateServiceUnits;
import gov.garvalio.fiss.pricers.snf.core.rules.validation.ValidateValueBasedPurchasingMultiplier;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * The SNF rules, the same for every year; a year's pricer makes the year's context.
 */
public abstract class SnfRulePricer extends RulePricer<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {

    /**
     * Only subclasses read the tables; none of the rule instances hold a reference to them.
     */
    @Getter(AccessLevel.PROTECTED)
    private final DataTables dataTables;

    protected SnfRulePricer(DataTables dataTables) {
        // Order is load-bearing: ApplyAidsAdjustment scales the nursing rate that
        // CalculateComponentRates sets, and ApplyValueBasedPurchasing reads the total that
        // CalculateTotalPaymentRate produces, so moving a rule earlier leaves it reading unset
        // values.
        super(List.of(
                new ClaimValidation(List.of(new ValidateHippsCode(), new ValidateCbsa(),
                        new ValidateValueBasedPurchasingMultiplier(), new ValidateServiceUnits())),
                new CalculateWageIndex(),
                new ApplySupplementalWageIndex(),
                new CalculateComponentRates(),
                new CalculateNonCaseMixRate(),
                new ApplyAidsAdjustment(),
                new CalculateVariablePerDiemUtilization(),
                new CalculateTotalPaymentRate(),
                new ApplyValueBasedPurchasing()));
        // Assigned after super because Java requires the superclass constructor call to come
        // first.
        this.dataTables = dataTables;
    }
}
