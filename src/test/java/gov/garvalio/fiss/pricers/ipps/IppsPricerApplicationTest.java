/*
 * Runs the IPPS pricer from ipps-pricer.yml on random ports, prices the same claim in different
 * years over HTTP and checks the wage-index lookup. CLAIM is a format string whose %1$s sets the
 * year of both dates, so post(year) sends a stay from November 3 to 6 of that year. Amounts are
 * compared through toPlainString, which keeps their scale and avoids exponent notation.
 */
package gov.garvalio.fiss.pricers.ipps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class IppsPricerApplicationTest {

    static final DropwizardAppExtension<IppsPricerConfiguration> APP = new DropwizardAppExtension<>(
            IppsPricerApplication.class, "ipps-pricer.yml", ConfigOverride.randomPorts());

    /**
     * The provider carries intern, disproportionate-share and hospital-specific inputs, so each of
     * the four operating parts checked below has a value.
     */
    private static final String CLAIM = "{\"claimData\":{\"diagnosisRelatedGroup\":\"470\",\"admissionDate\":\"%1$s-11-03\","
            + "\"dischargeDate\":\"%1$s-11-06\",\"coveredDays\":3,\"coveredCharges\":62000.00},"
            + "\"providerData\":{\"providerCcn\":\"140010\",\"cbsaActualGeographicLocation\":\"16974\","
            + "\"operatingCostToChargeRatio\":0.350,\"internToBedRatio\":0.1000,\"disproportionateSharePercent\":0.1200,"
            + "\"hospitalSpecificRate\":7000.00,\"qualityIndicator\":true}}";

    /**
     * Every endpoint sits under /v2/ on the random port the extension chose.
     */
    private static WebTarget target(String path) {
        return APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/" + path);
    }

    private static Response post(int year) {
        return target("price-claim").request().post(Entity.json(String.format(CLAIM, year)));
    }

    /**
     * A November 2025 stay is priced with version 2026.1 and a November 2026 stay with 2027.0. In
     * both rows the total exceeds the federal portion plus the IME and DSH parts.
     */
    @ParameterizedTest
    @CsvSource({"2025, 2026.1, 13169.06, 699.67, 395.07, 13627.17, 15286.83",
        "2026, 2027.0, 13307.67, 707.04, 399.23, 13821.93, 15464.11"})
    void pricesClaimWithItsFiscalYear(int year, String version, String fsp, String ime, String dsh, String hsp, String total) {
        IppsClaimPricingResponse answer = post(year).readEntity(IppsClaimPricingResponse.class);
        IppsPaymentData payment = answer.getPaymentData();
        assertEquals(version, answer.getCalculationVersion());
        assertEquals("00", answer.getReturnCodeData().getCode());
        assertEquals(List.of(fsp, ime, dsh, hsp, total), Stream.of(payment.getOperatingFederalSpecificPortionPart(),
                payment.getOperatingIndirectMedicalEducationAdjustment(),
                payment.getOperatingDisproportionateShareHospitalAdjustment(),
                payment.getOperatingHospitalSpecificPortionPart(), payment.getTotalPayment())
                .map(BigDecimal::toPlainString).toList());
    }

    /**
     * A November 2027 stay is answered 400 rather than priced with a return code.
     */
    @Test
    void refusesDischargeOutsideSupportedYears() {
        assertEquals(400, post(2027).getStatus());
    }

    @Test
    void answersWageIndexRecordOfCbsaOnDate() {
        // Asking for 2026-12-01 returns the record effective 2026-10-01, which carries both a
        // geographic and a rural-floor wage index. An unknown CBSA is answered 404.
        CbsaWageIndexData record = target("cbsa-wage-index/13820").queryParam("date", "2026-12-01").request()
                .get(CbsaWageIndexData.class);
        assertEquals(List.of("13820", "2026-10-01", "0.8150", "0.8455", "Birmingham, AL"), List.of(record.getCbsa(),
                record.getEffectiveDate().toString(), record.getGeographicWageIndex().toPlainString(),
                record.getRuralFloorWageIndex().toPlainString(), record.getName()));
        assertEquals(404, target("cbsa-wage-index/99999").queryParam("date", "2026-12-01").request().get().getStatus());
    }
}
