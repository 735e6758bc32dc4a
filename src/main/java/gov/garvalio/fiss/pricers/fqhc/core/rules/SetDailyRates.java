/*
 * Looks up each service line's date in the data tables with the claim's carrier locality and
 * stores the result by date in the context's daily rates map. It stops with a return code at the
 * first date that lacks a value. Once every line passes, the GAF of the map's last entry becomes
 * the claim's factor, rounded half up to four places, so 1.02345 becomes 1.0235.
 */
package gov.garvalio.fiss.pricers.fqhc.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerContext;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.core.ReturnCode;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DailyRates;

import java.math.RoundingMode;

import org.apache.commons.lang3.ObjectUtils;

/**
 * For each date of service, the rates in force that day and the GAF of the claim's locality.
 */
public class SetDailyRates implements CalculationRule<FqhcClaimPricingRequest, FqhcClaimPricingResponse, FqhcPricerContext> {

    @Override
    public void calculate(FqhcPricerContext context) {
        String carrierLocality = context.getClaimData().getCarrierLocality();
        for (IoceServiceLineData line : context.getServiceLines()) {
            DailyRates rates = context.getDataTables().dailyRates(carrierLocality, line.getDateOfService());
            // The GAF check runs first, so a date lacking both the GAF and a rate gets code 30,
            // not 40.
            if (rates.getDailyGafRate() == null) {
                context.completeWithReturnCode(ReturnCode.NO_GAF_FOR_LOCALITY_30);
                return;
            }
            if (ObjectUtils.anyNull(rates.getDailyBaseRate(), rates.getDailyAddRate(), rates.getDailyIopRateLte3(),
                    rates.getDailyIopRateGte4())) {
                context.completeWithReturnCode(ReturnCode.NO_RATE_FOR_SERVICE_DATE_40);
                return;
            }
            // Lines that share a date store the same lookup again under that key.
            context.getDailyRates().put(line.getDateOfService(), rates);
        }
        // The claim answers with the factor of its last date of service.
        context.getPaymentData().setGeographicAdjustmentFactor(
                context.getDailyRates().lastEntry().getValue().getDailyGafRate().setScale(4, RoundingMode.HALF_UP));
    }
}
