package gov.garvalio.fiss.pricers.snf.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerContext;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;

/**
 * The variable per-diem adjustment: the sums, over the days of the stay that the claim bills, of
 * the PT/OT factor (1.00 through day 20, then 2% less every 7 days down to 0.76) and of the NTA
 * factor (3.0 for days 1 to 3, then 1.0).
 */
public class CalculateVariablePerDiemUtilization implements CalculationRule<SnfClaimPricingRequest, SnfClaimPricingResponse, SnfPricerContext> {

    private static final BigDecimal THERAPY_STEP = new BigDecimal("0.02");
    private static final BigDecimal THERAPY_FLOOR = new BigDecimal("0.76");
    private static final BigDecimal NTA_EARLY_FACTOR = new BigDecimal("3.0");

    @Override
    public void calculate(final SnfPricerContext context) {
        // The claim's first day is this day of the stay; its billed days follow it.
        final int firstDay = (int) ChronoUnit.DAYS.between(context.getClaimData().getAdmissionDate(),
                context.getClaimData().getServiceFromDate()) + 1;
        context.setCurrentDays(context.getClaimData().getServiceUnits());
        context.setTotalDays(firstDay + context.getCurrentDays() - 1);

        BigDecimal therapy = BigDecimal.ZERO;
        BigDecimal nonTherapyAncillary = BigDecimal.ZERO;
        for (int day = firstDay; day <= context.getTotalDays(); day++) {
            final BigDecimal steps = BigDecimal.valueOf(Math.max(0, Math.floorDiv(day - 14, 7)));
            therapy = therapy.add(BigDecimal.ONE.subtract(THERAPY_STEP.multiply(steps)).max(THERAPY_FLOOR));
            nonTherapyAncillary = nonTherapyAncillary.add(day <= 3 ? NTA_EARLY_FACTOR : BigDecimal.ONE);
        }
        context.setPhysicalAndOccupationalTherapyUtilization(therapy);
        context.setNonTherapyAncillaryUtilization(nonTherapyAncillary);
    }
}
