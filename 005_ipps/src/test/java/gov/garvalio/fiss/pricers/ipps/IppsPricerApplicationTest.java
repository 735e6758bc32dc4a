package gov.garvalio.fiss.pricers.ipps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class IppsPricerApplicationTest {

    static final DropwizardAppExtension<IppsPricerConfiguration> APP = new DropwizardAppExtension<>(
            IppsPricerApplication.class, "005_ipps/ipps-pricer.yml", ConfigOverride.randomPorts());

    private static final String CLAIM = "{\"claimData\":{\"diagnosisRelatedGroup\":\"470\",\"admissionDate\":\"%1$s-11-03\","
            + "\"dischargeDate\":\"%1$s-11-06\",\"coveredDays\":3,\"coveredCharges\":62000.00},"
            + "\"providerData\":{\"cbsaActualGeographicLocation\":\"16974\",\"operatingCostToChargeRatio\":0.350,"
            + "\"internToBedRatio\":0.1000,\"disproportionateSharePercent\":0.1200}}";

    private static Response post(int year) {
        return APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/price-claim").request()
                .post(Entity.json(String.format(CLAIM, year)));
    }

    @ParameterizedTest
    @CsvSource({"2025, 2026.1, 13169.06, 699.67, 395.07, 14263.80", "2026, 2027.0, 13307.67, 707.04, 399.23, 14413.94"})
    void pricesClaimWithItsFiscalYear(int year, String version, String fsp, String ime, String dsh, String total) {
        IppsClaimPricingResponse answer = post(year).readEntity(IppsClaimPricingResponse.class);
        IppsPaymentData payment = answer.getPaymentData();
        assertEquals(version, answer.getCalculationVersion());
        assertEquals("00", answer.getReturnCodeData().getCode());
        assertEquals(List.of(fsp, ime, dsh, total), Stream.of(payment.getOperatingFederalSpecificPortionPart(),
                payment.getOperatingIndirectMedicalEducationAdjustment(),
                payment.getOperatingDisproportionateShareHospitalAdjustment(), payment.getTotalPayment())
                .map(BigDecimal::toPlainString).toList());
    }

    @Test
    void refusesDischargeOutsideSupportedYears() {
        assertEquals(400, post(2027).getStatus());
    }
}
