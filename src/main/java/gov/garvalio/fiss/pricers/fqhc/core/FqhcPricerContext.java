/*
 * Holds one FQHC claim's calculation: the request, the response it prefills, the shared tables,
 * and per-date maps that the rules fill and read. The constructor builds one payment entry per
 * service line, in line order, and starts the claim at a zero total with the claim-priced code and
 * the year's version, so rules only overwrite entries. Year subclasses supply the version, the
 * coinsurance rate and the MDPCP rate, and completeWithReturnCode ends the run early.
 */
package gov.garvalio.fiss.pricers.fqhc.core;

import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.util.BigDecimalUtils;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcPaymentData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.ServiceLinePaymentData;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DailyRates;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DaySummary;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import lombok.Getter;

/**
 * A calculation context specific to FQHC pricing. The i-th payment line answers the i-th service
 * line.
 */
@Getter
public abstract class FqhcPricerContext extends CalculationContext<FqhcClaimPricingRequest, FqhcClaimPricingResponse> {

    private final DataTables dataTables;
    /**
     * Both maps are TreeMaps keyed by service date, so iterating their values visits days in
     * ascending date order.
     */
    private final NavigableMap<LocalDate, DailyRates> dailyRates = new TreeMap<>();
    private final NavigableMap<LocalDate, DaySummary> daySummaries = new TreeMap<>();

    protected FqhcPricerContext(FqhcClaimPricingRequest input, FqhcClaimPricingResponse output, DataTables dataTables) {
        super(input, output);
        this.dataTables = dataTables;
        FqhcPaymentData paymentData = new FqhcPaymentData();
        List<ServiceLinePaymentData> linePayments = new ArrayList<>();
        // Each payment entry copies its line's number, so lines numbered 1, 2 and 5 give entries
        // carrying 1, 2 and 5 at indexes 0, 1 and 2.
        for (IoceServiceLineData line : getServiceLines()) {
            ServiceLinePaymentData linePayment = new ServiceLinePaymentData();
            linePayment.setLineNumber(line.getLineNumber());
            linePayments.add(linePayment);
        }
        paymentData.setServiceLinePayments(linePayments);
        paymentData.setTotalPayment(BigDecimalUtils.ZERO);
        output.setPaymentData(paymentData);
        // A static constant in each year, so it is safe to call before the subclass is set up.
        output.setCalculationVersion(getCalculationVersion());
        output.setReturnCodeData(ReturnCode.CLAIM_PRICED_0.toReturnCodeData());
    }

    public FqhcClaimData getClaimData() {
        return getInput().getClaimData();
    }

    public List<IoceServiceLineData> getServiceLines() {
        List<IoceServiceLineData> lines = getClaimData().getServiceLines();
        // A claim with no line list behaves like one with no lines: it gets no payment entries,
        // and the index loops in the rules run zero times.
        return lines == null ? List.of() : lines;
    }

    public FqhcPaymentData getPaymentData() {
        return getOutput().getPaymentData();
    }

    /**
     * Stops the calculation; every line answers with the claim's code and no payment.
     */
    public void completeWithReturnCode(ReturnCode returnCode) {
        getOutput().setReturnCodeData(returnCode.toReturnCodeData());
        // The claim and every line get the same code, which overwrites any line code an earlier
        // rule set; setCalculationCompleted makes the rule runner skip every later rule.
        getPaymentData().getServiceLinePayments().forEach(line -> line.setReturnCodeData(returnCode.toReturnCodeData()));
        setCalculationCompleted();
    }

    public abstract String getCalculationVersion();

    public abstract BigDecimal getCoinsuranceRate();

    public abstract BigDecimal getMdpcpReductionRate();
}
