package gov.garvalio.fiss.pricers.ipps.core.rules;

import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.tables.RatexTableEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The operating federal rate, its labor share adjusted by the wage index, times the DRG weight.
 * The base rate is the full update's; a hospital in Puerto Rico takes the labor and non-labor
 * amounts of the rate table's Puerto Rico rows, one that did not submit quality data the reduced
 * national amounts, and an EHR reduction takes the market basket ratio of its standing off the
 * rate.
 */
public class CalculateFederalSpecificPortion implements IppsRule {

    @Override
    public void calculate(IppsPricerContext context) {
        BigDecimal rate;
        // A hospital in Puerto Rico takes the national amounts for Puerto Rico, one outside it
        // without quality data the reduced national amounts.
        RatexTableEntry.Scope scope = context.byQualityStanding(RatexTableEntry.Scope.NAT_PR, null, RatexTableEntry.Scope.NAT);
        if (scope != null) {
            // tab1 holds the amounts for a wage index above one, tab2 for one or below.
            RatexTableEntry rates = context.getDataTables().getRatexIndex(context.isWageIndexGtOne() ? "tab1" : "tab2",
                    scope, context.getCbsaReference().isLargeUrban());
            rate = context.wageAdjust(rates.getRegLabor(), rates.getRegNLabor());
        } else {
            BigDecimal baseRate = context.getOperatingBaseRate();
            rate = context.wageAdjust(baseRate.multiply(context.getLaborShare()), baseRate.multiply(context.getNonLaborShare()));
        }
        if (context.getProviderData().isEhrReductionIndicator()) {
            rate = rate.divide(context.byQualityStanding(context.getMarketBasketRatioEhrFullPuertoRico(),
                    context.getMarketBasketRatioEhrFull(), context.getMarketBasketRatioEhrQualifiedFull()),
                    10, RoundingMode.HALF_UP);
        }
        context.getPaymentData().setOperatingFederalSpecificPortionPart(
                rate.multiply(context.getDrgWeight()).setScale(2, RoundingMode.HALF_UP));
    }
}
