package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimData;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.temporal.ChronoUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * A notice (RAP, from 2022 the notice of admission) received more than five days after the period's
 * from date reduces the payment by a thirtieth for each day from the from date to its receipt, at
 * most the whole payment, unless the penalty is waived.
 */
public class CalculateLateFilingPenalty implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	private static final long DAYS_ALLOWED = 5;
	private static final BigDecimal DAYS_IN_PERIOD = new BigDecimal("30");
	private static final String[] WAIVED = {"1", "Y"};

	@Override
	public boolean shouldExecute(HhaPricerContext calculationContext) {
		HhaClaimData claimData = calculationContext.getClaimData();
		return claimData.getNoticeReceiptDate() != null
				&& !StringUtils.equalsAny(claimData.getLateFilingPenaltyWaiverIndicator(), WAIVED);
	}

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		HhaClaimData claimData = calculationContext.getClaimData();
		long days = ChronoUnit.DAYS.between(claimData.getServiceFromDate(), claimData.getNoticeReceiptDate());
		if (days > DAYS_ALLOWED) {
			BigDecimal payment = calculationContext.getPayment();
			BigDecimal penalty = payment.multiply(BigDecimal.valueOf(days)).divide(DAYS_IN_PERIOD, 2, RoundingMode.HALF_UP)
					.min(payment);
			calculationContext.getPaymentData().setLateSubmissionPenaltyAmount(penalty);
			calculationContext.setPayment(payment.subtract(penalty));
		}
	}
}
