/*
 * Turns the wage-adjusted continuous home care day rate into an hourly rate and pays each 0652
 * group for its hours.
 */
package gov.garvalio.fiss.pricers.hospice.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingRequest;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices continuous home care (revenue code 0652) by hours: the units are quarter hours, and an hour is paid a
 * twenty-fourth of the day's rate.
 */
public class CalculateContinuousHomeCare implements CalculationRule<HospiceClaimPricingRequest, HospiceClaimPricingResponse, HospicePricerContext> {

    private static final BigDecimal HOURS_PER_DAY = BigDecimal.valueOf(24);
    private static final BigDecimal UNITS_PER_HOUR = BigDecimal.valueOf(4);

    @Override
    public void calculate(HospicePricerContext context) {
        BigDecimal hourlyRate = context.wageAdjustedRate(context.getContinuousHomeCareLsRate(), context.getContinuousHomeCareNlsRate(),
                context.getContinuousHomeCareLsRateQuality(), context.getContinuousHomeCareNlsRateQuality())
                .divide(HOURS_PER_DAY, 2, RoundingMode.HALF_UP);
        // Dividing units by 4 with no scale cannot throw, because an integer over 4 always ends in
        // .0, .25, .5 or .75.
        context.priceBillingGroups("0652", group -> hourlyRate.multiply(BigDecimal.valueOf(group.getUnits()).divide(UNITS_PER_HOUR)));
    }
}
