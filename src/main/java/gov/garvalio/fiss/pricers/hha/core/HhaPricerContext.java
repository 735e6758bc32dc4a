package gov.garvalio.fiss.pricers.hha.core;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimData;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingRequest;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaClaimPricingResponse;
import gov.garvalio.fiss.pricers.hha.api.v2.HhaPaymentData;
import gov.garvalio.fiss.pricers.hha.api.v2.RevenuePaymentData;
import gov.garvalio.fiss.pricers.hha.core.codes.ReturnCode;
import gov.garvalio.fiss.pricers.hha.core.tables.DataTables;
import gov.garvalio.fiss.pricers.hha.core.tables.HrgEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Getter;
import lombok.Setter;

/**
 * The state of one HHA claim's calculation.
 */
@Getter
@Setter
public class HhaPricerContext extends CalculationContext<HhaClaimPricingRequest, HhaClaimPricingResponse> {

	/** The type of bill of a request for anticipated payment (RAP). */
	public static final String RAP_BILL_TYPE = "322";

	private final DataTables dataTables;
	private final HhaRates rates;

	private BigDecimal wageIndex;
	private int lupaThreshold;
	/** The payment so far; each payment rule adds to it or takes from it. */
	private BigDecimal payment = BigDecimalUtils.ZERO;

	public HhaPricerContext(HhaClaimPricingRequest input, DataTables dataTables, HhaRates rates) {
		super(input, new HhaClaimPricingResponse());
		this.dataTables = dataTables;
		this.rates = rates;
		// A calculation stopped early still answers six revenue payments and zero amounts.
		HhaPaymentData paymentData = new HhaPaymentData();
		paymentData.setTotalPayment(BigDecimalUtils.ZERO);
		paymentData.setRevenuePayments(input.getClaimData().getRevenueLines().stream().map(line -> {
			RevenuePaymentData revenuePayment = new RevenuePaymentData();
			revenuePayment.setRevenueCode(line.getRevenueCode());
			return revenuePayment;
		}).toList());
		getOutput().setPaymentData(paymentData);
		getOutput().setCalculationVersion(rates.calculationVersion());
		setReturnCode(ReturnCode.PERIOD_PAYMENT_0);
	}

	public HhaClaimData getClaimData() {
		return getInput().getClaimData();
	}

	public HhaPaymentData getPaymentData() {
		return getOutput().getPaymentData();
	}

	public boolean isBillTypeRap() {
		return RAP_BILL_TYPE.equals(getClaimData().getTypeOfBill());
	}

	public void setReturnCode(ReturnCode returnCode) {
		getOutput().setReturnCodeData(returnCode.toReturnCodeData());
	}

	public void completeWithReturnCode(ReturnCode returnCode) {
		setReturnCode(returnCode);
		setCalculationCompleted();
	}

	// Tables are read on the through date, which lies in the priced year.
	public HrgEntry getHrgEntry() {
		return dataTables.getHrgEntry(getClaimData().getHhrgInputCode(), getClaimData().getServiceThroughDate());
	}

	public BasicCbsaWageIndexEntry getCbsaEntry() {
		return dataTables.getCbsaEntry(getInput().getProviderData().getCbsa(), getClaimData().getServiceThroughDate());
	}

	public boolean isLupa() {
		return getPaymentData().getTotalQuantityOfCoveredVisits() < lupaThreshold;
	}

	/** The national per-visit rate of a revenue code's discipline; zero for other revenue codes. */
	public BigDecimal getPerVisitRate(String revenueCode) {
		return rates.perVisitRates().getOrDefault(revenueCode.substring(0, 3), BigDecimal.ZERO);
	}

	/** Adjusts the labor share of an amount by the wage index, rounded to cents. */
	public BigDecimal wageAdjust(BigDecimal amount) {
		BigDecimal laborShare = rates.laborShare();
		return amount.multiply(laborShare.multiply(wageIndex).add(BigDecimal.ONE).subtract(laborShare))
				.setScale(2, RoundingMode.HALF_UP);
	}
}
