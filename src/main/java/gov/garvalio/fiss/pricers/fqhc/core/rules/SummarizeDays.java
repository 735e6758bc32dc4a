/*
 * Groups the claim's service lines by date of service into one DaySummary each, kept in the
 * context's day summaries map. Each line's covered charges are added to that day's total for its
 * LineKind, and the matching presence flag is set. Rates for a new summary come from the daily
 * rates map, so this rule relies on SetDailyRates having already stored every line's date.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DailyRates;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DaySummary;
import gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind;

import java.math.BigDecimal;

/**
 * Sorts each day's lines by kind, totalling their charges.
 */
public class SummarizeDays implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    @Override
    public void calculate(FqhcPricerContext context) {
        for (IoceServiceLineData line : context.getServiceLines()) {
            // The summary is built only on the first line of a date; later lines of that date
            // reuse it.
            DaySummary day = context.getDaySummaries().computeIfAbsent(line.getDateOfService(), date -> {
                DailyRates rates = context.getDailyRates().get(date);
                // Arguments go by position, so reordering them here changes which rate each
                // DaySummary field holds.
                return new DaySummary(date, rates.getDailyBaseRate(), rates.getDailyIopRateLte3(),
                        rates.getDailyIopRateGte4(), rates.getDailyGafRate(), rates.getDailyAddRate());
            });
            BigDecimal charges = line.getCoveredCharges();
            // Each line lands in one case; for example, medical lines of 100.00 and 50.00 on one
            // date raise that day's medical total by 150.00.
            switch (LineKind.of(line)) {
                case MEDICAL -> {
                    day.setTotalMedicalCharges(day.getTotalMedicalCharges().add(charges));
                    day.setMedicalPaidLinePresent(true);
                }
                case MENTAL_HEALTH -> {
                    day.setTotalMentalCharges(day.getTotalMentalCharges().add(charges));
                    day.setMentalPaidLinePresent(true);
                }
                case MODIFIER_59 -> {
                    day.setTotalMod59Charges(day.getTotalMod59Charges().add(charges));
                    day.setMod59PaidLinePresent(true);
                }
                case INTENSIVE_OUTPATIENT -> {
                    day.setTotalIopCharges(day.getTotalIopCharges().add(charges));
                    day.setIopChargesPresent(true);
                }
                case PREVENTIVE -> {
                    day.setTotalPreventiveCharges(day.getTotalPreventiveCharges().add(charges));
                    day.setPreventivePresent(true);
                }
                case PACKAGED_NO_COINSURANCE -> {
                    day.setTotalCoinsuranceNotApplicablePackageCharges(
                            day.getTotalCoinsuranceNotApplicablePackageCharges().add(charges));
                    day.setCoinsuranceNotApplicablePackageLinePresent(true);
                }
                // Plain packaged lines only mark their presence; their charges join no total.
                case PACKAGED -> day.setOtherPackageLinePresent(true);
            }
        }
    }
}
