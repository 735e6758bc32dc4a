/*
 * Prices each day's visits and shares each visit's payment, add-on and coinsurance out to its
 * lines. For every day summary, in date order, it gathers for each visit kind the indexes of that
 * day's lines whose kind leads to the visit, so preventive lines join the medical visit. payVisit
 * then fills those lines' payment entries at the same indexes. Lines of a kind with no visit only
 * get a line return code.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import static gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind.INTENSIVE_OUTPATIENT;
import static gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind.MEDICAL;
import static gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind.PREVENTIVE;

import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.ServiceLinePaymentData;
import gov.garvalio.fiss.pricers.fqhc.core.ReturnCode;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DaySummary;
import gov.garvalio.fiss.pricers.fqhc.core.daily.LineKind;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Pays each visit of a day once, the lesser of its charges and its rate, and shares the payment out
 * to the visit's lines in proportion to their charges.
 */
public class CalculateDayPayments implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    /**
     * These are all the non-null results of LineKind.visit(), so each paid line belongs to exactly
     * one of them.
     */
    private static final List<LineKind> VISITS = List.of(MEDICAL, LineKind.MENTAL_HEALTH, LineKind.MODIFIER_59, INTENSIVE_OUTPATIENT);
    // From this many intensive outpatient services a day, the higher per diem applies.
    private static final int IOP_SERVICES_FOR_GTE4_RATE = 4;

    @Override
    public void calculate(FqhcPricerContext context) {
        List<IoceServiceLineData> lines = context.getServiceLines();
        for (DaySummary day : context.getDaySummaries().values()) {
            for (LineKind visit : VISITS) {
                // A line dated on a day that has no summary matches no visit and gets neither a
                // payment nor a code from this rule.
                List<Integer> visitLines = IntStream.range(0, lines.size())
                        .filter(i -> lines.get(i).getDateOfService().equals(day.getServiceDate())
                                && LineKind.of(lines.get(i)).visit() == visit)
                        .boxed().toList();
                if (!visitLines.isEmpty()) {
                    payVisit(context, day, visit, visitLines);
                }
            }
        }
        // Denied lines get LINE_DENIED_2 and both packaged kinds get LINE_PACKAGED_1; their
        // payment fields stay as the context made them.
        for (int i = 0; i < lines.size(); i++) {
            LineKind kind = LineKind.of(lines.get(i));
            if (kind.visit() == null) {
                context.getPaymentData().getServiceLinePayments().get(i).setReturnCodeData(
                        (kind == LineKind.DENIED ? ReturnCode.LINE_DENIED_2 : ReturnCode.LINE_PACKAGED_1).toReturnCodeData());
            }
        }
    }

    private static void payVisit(FqhcPricerContext context, DaySummary day, LineKind visit, List<Integer> visitLines) {
        List<IoceServiceLineData> lines = context.getServiceLines();
        // Charges come from the day summary, not from the given lines; the default branch can only
        // be intensive outpatient, the one remaining visit.
        BigDecimal charges = switch (visit) {
            case MEDICAL -> day.getTotalMedicalCharges().add(day.getTotalPreventiveCharges());
            case MENTAL_HEALTH -> day.getTotalMentalCharges();
            case MODIFIER_59 -> day.getTotalMod59Charges();
            default -> day.getTotalIopCharges();
        };
        BigDecimal rate;
        BigDecimal rateWithAddOn;
        if (visit == INTENSIVE_OUTPATIENT) {
            // A per diem by the number of services that day, not adjusted by the GAF.
            rate = visitLines.size() < IOP_SERVICES_FOR_GTE4_RATE ? day.getIopRateLte3() : day.getIopRateGte4();
            // Example: three IOP lines take the Lte3 per diem and four take the Gte4 one; with no
            // add-on, the add-on payment comes out zero.
            rateWithAddOn = rate;
        } else {
            rate = day.getBaseRate().multiply(day.getGafRate());
            boolean addOn = visitLines.stream().anyMatch(i -> LineKind.hasAddOnCode(lines.get(i)));
            // One add-on line raises the whole visit. Example: a base of 200 times a GAF of 1.05
            // is 210, and an add factor of 1.3401 makes it 281.421.
            rateWithAddOn = addOn ? rate.multiply(day.getAddRate()) : rate;
        }
        BigDecimal payment = charges.min(rateWithAddOn).setScale(2, RoundingMode.HALF_UP);
        // Example: charges of 250 against 281.421 pay 250.00, and 250.00 minus min(250, 210)
        // leaves 40.00 as the add-on.
        BigDecimal addOnPayment = payment.subtract(charges.min(rate).setScale(2, RoundingMode.HALF_UP));
        // Charges of packaged services without coinsurance are part of the medical visit's charges;
        // the medical lines bear coinsurance only on the rest.
        BigDecimal coinsuredPart = visit == MEDICAL && BigDecimalUtils.isGreaterThanZero(day.getTotalMedicalCharges())
                ? day.getTotalMedicalCharges().subtract(day.getTotalCoinsuranceNotApplicablePackageCharges())
                        .max(BigDecimal.ZERO).divide(day.getTotalMedicalCharges(), 10, RoundingMode.HALF_UP)
                : BigDecimal.ONE;

        // Example: 100.00 over three lines with equal charges is shared out as 33.33, 33.33 and
        // 33.34.
        BigDecimal paymentLeft = payment;
        BigDecimal addOnLeft = addOnPayment;
        for (int n = 0; n < visitLines.size(); n++) {
            IoceServiceLineData line = lines.get(visitLines.get(n));
            ServiceLinePaymentData linePayment = context.getPaymentData().getServiceLinePayments().get(visitLines.get(n));
            // The last line takes what is left, so the shares add up to the visit's amounts.
            boolean last = n == visitLines.size() - 1;
            BigDecimal lineShare = last ? paymentLeft : share(payment, line.getCoveredCharges(), charges);
            BigDecimal addOnShare = last ? addOnLeft : share(addOnPayment, line.getCoveredCharges(), charges);
            paymentLeft = paymentLeft.subtract(lineShare);
            addOnLeft = addOnLeft.subtract(addOnShare);
            linePayment.setPayment(lineShare);
            linePayment.setAddOnPayment(addOnShare);
            // Example: medical charges of 200 with 50 of uncoinsured packaged charges give a
            // coinsured part of 0.75, so a 150.00 share at a 0.20 rate owes 22.50; other visits
            // use a part of 1.
            BigDecimal coinsurance = LineKind.of(line) == PREVENTIVE ? BigDecimal.ZERO
                    : lineShare.multiply(context.getCoinsuranceRate()).multiply(coinsuredPart);
            linePayment.setCoinsuranceAmount(coinsurance.setScale(2, RoundingMode.HALF_UP));
            linePayment.setReturnCodeData(ReturnCode.LINE_PAID_0.toReturnCodeData());
        }
    }

    /**
     * The result is rounded to cents, and a zero or null whole yields 0.00 instead of a division
     * by zero.
     */
    private static BigDecimal share(BigDecimal amount, BigDecimal part, BigDecimal whole) {
        return BigDecimalUtils.isZero(whole) ? BigDecimalUtils.ZERO
                : amount.multiply(part).divide(whole, 2, RoundingMode.HALF_UP);
    }
}
