package gov.garvalio.fiss.pricers.ipps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsInpatientProviderData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;
import gov.garvalio.fiss.pricers.ipps.core.Ipps2026RulePricer;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class IppsRulesTest {

    @BeforeAll
    static void loadTables() {
        IppsPricerConfiguration configuration = new IppsPricerConfiguration();
        configuration.setSupportedYears(List.of(2026, 2027));
        DataTables.loadDataTables(configuration);
    }

    /** A FY2026 claim of three days at a cost-to-charge ratio of 0.35, without IME or DSH. */
    static IppsClaimPricingRequest request(String drg, String cbsa, String charges) {
        IppsClaimData claim = new IppsClaimData();
        claim.setDiagnosisRelatedGroup(drg);
        claim.setAdmissionDate(LocalDate.of(2025, 11, 3));
        claim.setDischargeDate(LocalDate.of(2025, 11, 6));
        claim.setCoveredDays(3);
        claim.setCoveredCharges(new BigDecimal(charges));
        IppsInpatientProviderData provider = new IppsInpatientProviderData();
        provider.setCbsaActualGeographicLocation(cbsa);
        provider.setOperatingCostToChargeRatio(new BigDecimal("0.350"));
        IppsClaimPricingRequest request = new IppsClaimPricingRequest();
        request.setClaimData(claim);
        request.setProviderData(provider);
        return request;
    }

    static IppsClaimPricingResponse price(IppsClaimPricingRequest request) {
        return new Ipps2026RulePricer(DataTables.forYear(2026)).process(request);
    }

    @ParameterizedTest
    @CsvSource({"470, 99999, 52", "999, 16974, 54"})
    void stopsOnUnknownCbsaOrDrg(String drg, String cbsa, String code) {
        IppsClaimPricingResponse response = price(request(drg, cbsa, "30000.00"));
        assertEquals(code, response.getReturnCodeData().getCode());
        assertEquals("0.00", response.getPaymentData().getTotalPayment().toPlainString());
    }

    @Test
    void usesLaborShareOfWageIndexNotAboveOne() {
        IppsPaymentData payment = price(request("470", "12060", "30000.00")).getPaymentData();
        assertEquals("12555.92", payment.getOperatingFederalSpecificPortionPart().toPlainString());
        assertEquals("0.00", payment.getOperatingOutlierPaymentPart().toPlainString());
    }

    @Test
    void paysCostOutlierAndCountsDays() {
        IppsClaimPricingRequest request = request("291", "16974", "400000.00");
        request.getClaimData().setAdmissionDate(LocalDate.of(2025, 10, 10));
        request.getClaimData().setDischargeDate(LocalDate.of(2025, 11, 9));
        request.getClaimData().setCoveredDays(30);
        request.getClaimData().setLifetimeReserveDays(5);
        IppsClaimPricingResponse response = price(request);
        IppsPaymentData payment = response.getPaymentData();
        assertEquals("02", response.getReturnCodeData().getCode());
        assertEquals("71361.29", payment.getOperatingOutlierPaymentPart().toPlainString());
        assertEquals("80701.53", payment.getTotalPayment().toPlainString());
        assertEquals(List.of(25, 5, 5, "24.9", "4.9"), List.of(payment.getRegularDaysUsed(),
                payment.getLifetimeReserveDaysUsed(), payment.getOutlierDays(),
                payment.getDaysCutoff().toPlainString(), payment.getAverageLengthOfStay().toPlainString()));
    }
}
