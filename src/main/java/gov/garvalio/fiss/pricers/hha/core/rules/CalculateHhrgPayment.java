package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaPaymentData;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * The 30-day period payment: the national rate times the HRG weight, its labor share adjusted by
 * the wage index. An HHA that did not report its quality data is paid from the lower national
 * rate. A partial period (PEP) is paid its number of days over 30 of it. The standardized payment
 * leaves out the wage index.
 */
public class CalculateHhrgPayment implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	/** The indicator values (with or without an initial payment) of an HHA that did not report quality data. */
	private static final String[] QUALITY_DATA_NOT_REPORTED = {"1", "3"};
	private static final String[] PARTIAL_PERIOD = {"1", "Y"};
	private static final BigDecimal DAYS_IN_PERIOD = new BigDecimal("30");

	@Override
	public boolean shouldExecute(HhaPricerContext calculationContext) {
		return !calculationContext.isLupa();
	}

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		HhaPaymentData paymentData = calculationContext.getPaymentData();
		boolean notReported = StringUtils.equalsAny(
				calculationContext.getClaimData().getInitialPaymentQualityReportingProgramIndicator(), QUALITY_DATA_NOT_REPORTED);
		BigDecimal caseMixRate = (notReported ? calculationContext.getRates().nationalPeriodRateNotReported()
				: calculationContext.getRates().nationalPeriodRate()).multiply(paymentData.getHhrgWeight());
		if (StringUtils.equalsAny(calculationContext.getClaimData().getPartialEpisodePaymentIndicator(), PARTIAL_PERIOD)) {
			caseMixRate = caseMixRate.multiply(BigDecimal.valueOf(calculationContext.getClaimData().getHhrgNumberOfDays()))
					.divide(DAYS_IN_PERIOD, MathContext.DECIMAL64);
		}
		paymentData.setStandardizedPayment(caseMixRate.setScale(2, RoundingMode.HALF_UP));
		paymentData.setHhrgPayment(calculationContext.wageAdjust(caseMixRate));
		calculationContext.setPayment(paymentData.getHhrgPayment());
	}
}
