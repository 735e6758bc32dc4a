/*
 * Prices one-date claims directly through the 2025 rule pricer without HTTP. It checks that a day
 * pays the lesser of covered charges and the rate times the locality's factor, that the rate in
 * force changes across a year boundary, and that intensive outpatient per diems step up at four
 * services.
 */
package gov.garvalio.fiss.pricers.fqhc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingRequest;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcPaymentData;
import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;
import gov.garvalio.fiss.pricers.fqhc.core.Fqhc2025RulePricer;
import gov.garvalio.fiss.pricers.fqhc.core.tables.DataTables;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FqhcRulesTest {

    /**
     * One pricer serves every row; its tables load once with the default ingestion configuration.
     */
    private static final Fqhc2025RulePricer PRICER = new Fqhc2025RulePricer(new DataTables(new CsvIngestionConfiguration()));

    /**
     * The name shows the date, HCPCS code and line count, the fields that vary between rows.
     */
    @ParameterizedTest(name = "{0} {1} x{3}")
    @CsvSource({
            // Charges below the rate are paid.
            "2025-01-02, G0467, 0521, 1, 100.00, 100.00, 20.00",
            // Above it, the rate x GAF: 2025's from its first day, 2024's the day before.
            "2025-01-01, G0467, 0521, 1, 500.00, 247.42, 49.48",
            "2024-12-31, G0467, 0521, 1, 500.00, 236.75, 47.35",
            // Intensive outpatient: the per diem of up to 3 services, then of 4 or more.
            "2025-01-02, 90853, 0905, 3, 200.00, 268.30, 53.67",
            "2025-01-02, 90853, 0905, 4, 200.00, 371.10, 74.23"})
    void paysTheDayAtTheLesserOfChargesAndRate(LocalDate date, String hcpcsCode, String revenueCode, int lineCount,
            BigDecimal charges, BigDecimal totalPayment, BigDecimal totalCoinsurance) {
        // All lines share the date, code and charges, differing only in number.
        List<IoceServiceLineData> lines = new ArrayList<>();
        for (int n = 1; n <= lineCount; n++) {
            IoceServiceLineData line = new IoceServiceLineData();
            line.setLineNumber(n);
            line.setDateOfService(date);
            line.setHcpcsCode(hcpcsCode);
            line.setRevenueCode(revenueCode);
            line.setCoveredCharges(charges);
            lines.add(line);
        }
        FqhcClaimData claim = new FqhcClaimData();
        // Same locality as the application test, so 247.42 matches its second-day amount.
        claim.setCarrierLocality("0111205");
        claim.setServiceLines(lines);
        FqhcClaimPricingRequest request = new FqhcClaimPricingRequest();
        request.setClaimData(claim);

        FqhcPaymentData paymentData = PRICER.process(request).getPaymentData();
        // The intensive outpatient rows' coinsurance (53.67, 74.23) is not a fifth of the rounded
        // payment, so expected values cannot be derived that way.
        assertEquals(totalPayment, paymentData.getTotalPayment());
        assertEquals(totalCoinsurance, paymentData.getTotalClaimCoinsuranceAmount());
    }
}
