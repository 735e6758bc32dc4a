package gov.garvalio.fiss.pricers.hha.core.rules;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimData;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenueLineData;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenuePaymentData;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerContext;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;

/**
 * A low-utilization payment adjustment (LUPA) pays each visit at the wage-adjusted per-visit rate of
 * its discipline. In the first period of an admission that came by neither a transfer nor a
 * readmission, the earliest visit of a discipline that has a LUPA add-on factor is paid that factor
 * times the rate, shown as the add-on beyond the rate.
 */
public class CalculateLupaPayment implements CalculationRule<HhaClaimPricingRequest, HhaClaimPricingResponse, HhaPricerContext> {

	/** The source of admission indicator values of a transfer and of a readmission. */
	private static final String[] TRANSFER_OR_READMISSION = {"B", "C"};

	@Override
	public boolean shouldExecute(HhaPricerContext calculationContext) {
		return calculationContext.isLupa();
	}

	@Override
	public void calculate(HhaPricerContext calculationContext) {
		HhaClaimData claimData = calculationContext.getClaimData();
		List<RevenueLineData> lines = claimData.getRevenueLines();
		List<RevenuePaymentData> payments = calculationContext.getPaymentData().getRevenuePayments();
		Map<String, BigDecimal> addOnFactors = calculationContext.getRates().lupaAddOnFactors();
		int addOnLine = !claimData.getAdmissionDate().equals(claimData.getServiceFromDate())
				|| StringUtils.equalsAny(claimData.getLupaSourceAdmissionIndicator(), TRANSFER_OR_READMISSION) ? -1
				: IntStream.range(0, lines.size())
						.filter(i -> lines.get(i).getQuantityOfCoveredVisits() > 0 && lines.get(i).getEarliestLineItemDate() != null
								&& addOnFactors.containsKey(lines.get(i).getRevenueCode().substring(0, 3)))
						.boxed().min(Comparator.comparing(i -> lines.get(i).getEarliestLineItemDate())).orElse(-1);

		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < lines.size(); i++) {
			RevenueLineData line = lines.get(i);
			RevenuePaymentData payment = payments.get(i);
			BigDecimal rate = calculationContext.wageAdjust(calculationContext.getPerVisitRate(line.getRevenueCode()));
			payment.setDollarRate(rate);
			payment.setCost(rate.multiply(BigDecimal.valueOf(line.getQuantityOfCoveredVisits())));
			if (i == addOnLine) {
				BigDecimal factor = addOnFactors.get(line.getRevenueCode().substring(0, 3));
				payment.setAddOnVisitAmount(rate.multiply(factor.subtract(BigDecimal.ONE)).setScale(2, RoundingMode.HALF_UP));
			}
			total = total.add(payment.getCost()).add(payment.getAddOnVisitAmount());
		}
		calculationContext.setPayment(total);
		calculationContext.setReturnCode(ReturnCode.LUPA_PAYMENT_6);
	}
}
