/*
 * Looks up the five PDPM component per-diem rates (PT, OT, SLP, nursing, NTA) for the HIPPS code's
 * groups and stores them on the context, choosing the rural or urban row and the quality-adjusted
 * or plain column.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables.Component;

/**
 * The per-diem rates of the case-mix components for the groups of the HIPPS code, by region and
 * quality adjustment.
 */
public class CalculateComponentRates implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {
    @Override
    public void calculate(final SnfPricerContext context) {
        // ValidateHippsCode runs earlier with the same arguments and applies return code 90 when
        // any of these lookups is null.
        final DataTables tables = context.getDataTables();
        final String hippsCode = context.getHippsCode();
        // The region and quality flags are read once, so all five rates come from the same region
        // and column.
        final boolean rural = context.hasRuralCbsa();
        final boolean quality = context.hasQualityAdjustment();
        // PT and OT both key on the HIPPS code's first letter; SLP, nursing and NTA use the
        // second, third and fourth.
        context.setPhysicalTherapyRate(tables.getRate(Component.PT, hippsCode, rural, quality));
        context.setOccupationalTherapyRate(tables.getRate(Component.OT, hippsCode, rural, quality));
        context.setSpeechLanguagePathologyRate(tables.getRate(Component.SLP, hippsCode, rural, quality));
        // ApplyAidsAdjustment may scale this value later in the pipeline.
        context.setNursingRate(tables.getRate(Component.NURSING, hippsCode, rural, quality));
        // NTA is looked up in its own table inside DataTables.getRate.
        context.setNonTherapyAncillaryRate(tables.getRate(Component.NTA, hippsCode, rural, quality));
    }
}
