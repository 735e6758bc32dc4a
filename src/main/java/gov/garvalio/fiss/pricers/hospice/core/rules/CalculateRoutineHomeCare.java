package gov.garvalio.fiss.pricers.hospice.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerContext;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Prices routine home care (revenue code 0651) by days: the high rate for days 1 to 60 of the stay, the low rate
 * after. The units are days from the group's date of service.
 */
public class CalculateRoutineHomeCare implements CalculationRule<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    private static final int HIGH_RATE_DAYS = 60;

    @Override
    public void calculate(HospicePricerContext context) {
        BigDecimal highRate = context.wageAdjustedRate(context.getHighRoutineHomeCareLsRate(), context.getHighRoutineHomeCareNlsRate(),
                context.getHighRoutineHomeCareLsRateQuality(), context.getHighRoutineHomeCareNlsRateQuality());
        BigDecimal lowRate = context.wageAdjustedRate(context.getLowRoutineHomeCareLsRate(), context.getLowRoutineHomeCareNlsRate(),
                context.getLowRoutineHomeCareLsRateQuality(), context.getLowRoutineHomeCareNlsRateQuality());
        LocalDate admissionDate = context.getClaimData().getAdmissionDate();
        context.priceBillingGroups("0651", group -> {
            // The admission date is day 1, so a group starting 59 days after it starts on day 60.
            long daysBefore = ChronoUnit.DAYS.between(admissionDate, group.getDateOfService());
            long highDays = Math.max(0, Math.min(group.getUnits(), HIGH_RATE_DAYS - daysBefore));
            return highRate.multiply(BigDecimal.valueOf(highDays)).add(lowRate.multiply(BigDecimal.valueOf(group.getUnits() - highDays)));
        });
    }
}
