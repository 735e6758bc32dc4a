package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.api.v1.DrgsTableEntry;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;

/**
 * Splits the covered days into regular and lifetime reserve days, and counts the days of the stay
 * beyond the DRG's cutoff.
 */
public class CalculateDays implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        IppsClaimData claim = context.getClaimData();
        DrgsTableEntry drg = context.getDrgsEntry();
        IppsPaymentData paymentData = context.getPaymentData();
        paymentData.setLifetimeReserveDaysUsed(claim.getLifetimeReserveDays());
        paymentData.setRegularDaysUsed(Math.max(0, claim.getCoveredDays() - claim.getLifetimeReserveDays()));
        paymentData.setAverageLengthOfStay(drg.getAverageLengthOfStay());
        paymentData.setDaysCutoff(drg.getDaysCutoff());
        long lengthOfStay = ChronoUnit.DAYS.between(claim.getAdmissionDate(), claim.getDischargeDate());
        // Only whole days past the cutoff count.
        paymentData.setOutlierDays(Math.max(0, BigDecimal.valueOf(lengthOfStay).subtract(drg.getDaysCutoff()).intValue()));
    }
}
