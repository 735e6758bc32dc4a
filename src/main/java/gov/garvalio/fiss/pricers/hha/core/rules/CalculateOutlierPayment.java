package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimData;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaPaymentData;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenueLineData;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenuePaymentData;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.core.HhaRates;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The outlier payment: the loss-sharing ratio of the imputed cost beyond the period payment plus the
 * fixed-dollar loss amount (the loss ratio of the wage-adjusted national period rate). The cost is
 * imputed per 15-minute unit, from the wage-adjusted per-visit rate of each discipline divided by
 * the units of a one-hour visit. The HHA's outlier payments of the year may not pass 10% of its
 * payments.
 */
public class CalculateOutlierPayment implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	private static final BigDecimal UNITS_PER_VISIT = new BigDecimal("4");
	private static final BigDecimal OUTLIER_CAP = new BigDecimal("0.10");

	@Override
	public boolean shouldExecute(HhaPricerContext calculationContext) {
		return !calculationContext.isLupa();
	}

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		HhaClaimData claimData = calculationContext.getClaimData();
		HhaPaymentData paymentData = calculationContext.getPaymentData();
		HhaRates rates = calculationContext.getRates();
		BigDecimal imputedCost = BigDecimal.ZERO;
		for (int i = 0; i < claimData.getRevenueLines().size(); i++) {
			RevenueLineData line = claimData.getRevenueLines().get(i);
			RevenuePaymentData payment = paymentData.getRevenuePayments().get(i);
			payment.setDollarRate(calculationContext.wageAdjust(calculationContext.getPerVisitRate(line.getRevenueCode())
					.divide(UNITS_PER_VISIT)));
			payment.setCost(payment.getDollarRate().multiply(BigDecimal.valueOf(line.getQuantityOfOutlierUnits())));
			imputedCost = imputedCost.add(payment.getCost());
		}
		BigDecimal threshold = paymentData.getHhrgPayment()
				.add(calculationContext.wageAdjust(rates.nationalPeriodRate().multiply(rates.fixedDollarLossRatio())));
		BigDecimal outlier = imputedCost.subtract(threshold).multiply(rates.lossSharingRatio())
				.setScale(2, RoundingMode.HALF_UP).max(BigDecimalUtils.ZERO);

		// The largest outlier that keeps prior outliers plus this one within the cap of prior
		// payments plus this claim's payment and outlier.
		BigDecimal allowed = OUTLIER_CAP.multiply(claimData.getPriorPaymentTotal().add(paymentData.getHhrgPayment()))
				.subtract(claimData.getPriorOutlierTotal())
				.divide(BigDecimal.ONE.subtract(OUTLIER_CAP), 2, RoundingMode.HALF_UP).max(BigDecimalUtils.ZERO);
		outlier = outlier.min(allowed);

		paymentData.setOutlierPayment(outlier);
		calculationContext.setPayment(calculationContext.getPayment().add(outlier));
		if (BigDecimalUtils.isGreaterThanZero(outlier)) {
			calculationContext.setReturnCode(ReturnCode.PERIOD_PAYMENT_WITH_OUTLIER_1);
		}
	}
}
