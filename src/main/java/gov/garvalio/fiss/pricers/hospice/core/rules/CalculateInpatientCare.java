/*
 * Computes both inpatient day rates once per claim and pays each group of revenue code 0655 or
 * 0656 its rate times its units; groups of other codes keep what other rules stored.
 */
package gov.garvalio.fiss.pricers.hospice.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerContext;

import java.math.BigDecimal;

/**
 * Prices inpatient respite care (revenue code 0655) and general inpatient care (0656) by days, the units.
 */
public class CalculateInpatientCare implements CalculationRule<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    @Override
    public void calculate(HospicePricerContext context) {
        // Each rate is rounded to cents before it is multiplied by days, so a group payment is an
        // exact multiple of the rounded rate.
        BigDecimal respiteRate = context.wageAdjustedRate(context.getInpatientRespiteLsRate(), context.getInpatientRespiteNlsRate(),
                context.getInpatientRespiteLsRateQuality(), context.getInpatientRespiteNlsRateQuality());
        BigDecimal generalRate = context.wageAdjustedRate(context.getGeneralInpatientLsRate(), context.getGeneralInpatientNlsRate(),
                context.getGeneralInpatientLsRateQuality(), context.getGeneralInpatientNlsRateQuality());
        // Example: a respite rate of 500.25 and 3 units give 1500.75.
        context.priceBillingGroups("0655", group -> respiteRate.multiply(BigDecimal.valueOf(group.getUnits())));
        context.priceBillingGroups("0656", group -> generalRate.multiply(BigDecimal.valueOf(group.getUnits())));
    }
}
