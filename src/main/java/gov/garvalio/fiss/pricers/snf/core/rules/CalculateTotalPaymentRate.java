/*
 * Sums three case-mix components, splits the total into labor and non-labor shares, scales only
 * the labor share by the wage index, and stores the sum as the total calculated payment rate. Each
 * intermediate amount is rounded to two places half-up, so the result follows step-by-step
 * rounding.
 */
package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculateTotalPaymentRate implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {

    @Override
    public void calculate(final SnfPricerContext context) {
        // Total payment rate: labor portion of the case-mix total adjusted by the wage index,
        // plus the non-labor portion of the case-mix total.

        final var physicalAndOccupationalTherapyFee = context.getPhysicalTherapyRate()
                .add(context.getOccupationalTherapyRate())
                .setScale(2, RoundingMode.HALF_UP);
        // The two therapy rates are summed and rounded before the utilization multiplier is
        // applied. For example, (50.00 + 40.00) × 10 = 900.00.
        final var physicalAndOccupationalTherapyPortion = physicalAndOccupationalTherapyFee
                .multiply(context.getPhysicalAndOccupationalTherapyUtilization())
                .setScale(2, RoundingMode.HALF_UP);

        final var nonTherapyAncillaryPortion = context.getNonTherapyAncillaryRate()
                .multiply(context.getNonTherapyAncillaryUtilization())
                .setScale(2, RoundingMode.HALF_UP);

        // These three rates scale by the current day count rather than by a utilization figure.
        // For example, (100.00 + 10.00 + 90.00) × 10 days = 2000.00.
        final var nursingSlpNcmPortion = context.getNursingRate()
                .add(context.getSpeechLanguagePathologyRate())
                .add(context.getNonCaseMixRate())
                .multiply(BigDecimal.valueOf(context.getCurrentDays()))
                .setScale(2, RoundingMode.HALF_UP);

        final var totalCaseMixPerDiem = physicalAndOccupationalTherapyPortion
                .add(nonTherapyAncillaryPortion)
                .add(nursingSlpNcmPortion);

        // Continuing the example with 200.00 of non-therapy ancillary gives a total of 3100.00. A
        // labor rate of 0.70 yields 2170.00, and a wage index of 1.1000 makes it 2387.00.
        final var laborPortion = totalCaseMixPerDiem
                .multiply(context.getLaborRate())
                .setScale(2, RoundingMode.HALF_UP);

        final var adjustedLabor = laborPortion
                .multiply(context.getWageIndex())
                .setScale(2, RoundingMode.HALF_UP);

        // The non-labor share is taken from the unadjusted total. A rate of 0.30 gives 930.00, for
        // a stored result of 3317.00.
        final var nonLaborPortion = totalCaseMixPerDiem
                .multiply(context.getNonLaborRate())
                .setScale(2, RoundingMode.HALF_UP);

        final var totalLaborAdjustedRate = adjustedLabor
                .add(nonLaborPortion);

        context.setTotalCalculatedPaymentRate(totalLaborAdjustedRate.setScale(2, RoundingMode.HALF_UP));
    }

}
