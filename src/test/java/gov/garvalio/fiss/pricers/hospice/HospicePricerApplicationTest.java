/*
 * Starts the hospice pricer from hospice-pricer.yml on random ports and checks two things over
 * HTTP: the pricing of a claim's billing groups and the wage-index lookup. price fills a fixed
 * claim template with a CBSA, a quality indicator and a JSON list of groups, and reads the answer
 * as HospiceClaimPricingResponse. amounts flattens that answer into the group payments followed by
 * the total, and decimals builds the expected list to compare with it. BigDecimal equality counts
 * the scale, so expected amounts carry exactly two decimals.
 */
package gov.garvalio.fiss.pricers.hospice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.hospice.api.v2.HospiceClaimPricingResponse;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.client.Entity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class HospicePricerApplicationTest {

    private static final DropwizardAppExtension<HospicePricerConfiguration> APP = new DropwizardAppExtension<>(
            HospicePricerApplication.class, "hospice-pricer.yml", ConfigOverride.randomPorts());

    // The README claim's groups; CBSA 16974 has the wage index 1.0340 and the stay starts on 2022-09-01, so the
    // routine home care group starts on day 56.
    private static final String README_GROUPS = """
            {"revenueCode": "0651", "dateOfService": "2022-10-26", "units": 10},
            {"revenueCode": "0652", "dateOfService": "2022-11-05", "units": 41},
            {"revenueCode": "0655", "dateOfService": "2022-11-10", "units": 5},
            {"revenueCode": "0656", "dateOfService": "2022-11-20", "units": 3}""";

    /**
     * billingGroups is pasted into the array as it stands, so it must be group objects separated
     * by commas. The admission and through dates are the same in every test.
     */
    private static HospiceClaimPricingResponse price(String cbsa, String qualityIndicator, String billingGroups) {
        String claim = String.format("""
                {"providerData": {"cbsa": "%s"}, "claimData": {"admissionDate": "2022-09-01",
                "serviceThroughDate": "2022-11-30", "qualityIndicator": "%s", "billingGroups": [%s]}}""",
                cbsa, qualityIndicator, billingGroups);
        // The body is bound straight to the response class, so every test here expects a pricing
        // answer, even the one with an unknown CBSA.
        return APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/price-claim").request()
                .post(Entity.json(claim), HospiceClaimPricingResponse.class);
    }

    /** The group payments, then the total. */
    private static List<BigDecimal> amounts(HospiceClaimPricingResponse response) {
        // Copying into a new list leaves the response's own list untouched when the total is
        // appended.
        List<BigDecimal> amounts = new ArrayList<>(response.getPaymentData().getBillingGroupPayments());
        amounts.add(response.getPaymentData().getTotalPayment());
        return amounts;
    }

    private static List<BigDecimal> decimals(String... values) {
        return Arrays.stream(values).map(BigDecimal::new).toList();
    }

    @Test
    void pricesTheReadmeClaimGroupByGroup() {
        HospiceClaimPricingResponse response = price("16974", "0", README_GROUPS);

        assertEquals("00", response.getReturnCodeData().getCode());
        assertEquals("2023.0", response.getCalculationVersion());
        // 5 days at 216.08 and 5 at 170.75; 10.25 hours at 1560.96 / 24 = 65.04; 5 days at 502.31; 3 at 1134.74.
        assertEquals(decimals("1934.15", "666.66", "2511.55", "3404.22", "8516.58"), amounts(response));
    }

    /**
     * Counting 2022-09-01 as day 1, 2022-10-30 is day 60 and 2022-11-01 is day 62. With a single
     * group, its payment is also the total, so the same amount is expected twice: 2 × 170.75 =
     * 341.50.
     */
    @ParameterizedTest
    @CsvSource({
            "2022-10-30, 1, 216.08", // day 60 is the last at the high rate
            "2022-11-01, 2, 341.50" // days 62 and 63 at the low rate, 170.75
    })
    void routineHomeCareIsPaidTheHighRateUpToDay60(String dateOfService, int units, String payment) {
        String group = String.format("{\"revenueCode\": \"0651\", \"dateOfService\": \"%s\", \"units\": %d}", dateOfService, units);

        // The group is the only one in the claim, so the CBSA and quality indicator match the
        // README test.
        assertEquals(decimals(payment, payment), amounts(price("16974", "0", group)));
    }

    @Test
    void aHospiceThatDidNotReportQualityDataIsPaidTheQualityRates() {
        // Days at 211.92 and 167.46; hours at 1530.89 / 24 = 63.79; days at 492.63 and 1112.88.
        assertEquals(decimals("1896.90", "653.85", "2463.15", "3338.64", "8352.54"), amounts(price("16974", "1", README_GROUPS)));
    }

    @Test
    void aCbsaNotInTheTableStopsWithItsReturnCode() {
        HospiceClaimPricingResponse response = price("99999", "0", README_GROUPS);

        assertEquals("30", response.getReturnCodeData().getCode());
        // An unknown CBSA still yields one zero per group plus a zero total, each at scale 2.
        assertEquals(decimals("0.00", "0.00", "0.00", "0.00", "0.00"), amounts(response));
    }

    @Test
    void answersTheWageIndexRecordOfACbsaOnADate() {
        // Asking for 2022-11-30 returns the record effective 2022-10-01, so the lookup returns a
        // record that began before the requested date.
        CbsaWageIndexData data = APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/cbsa-wage-index/16974")
                .queryParam("date", "2022-11-30").request().get(CbsaWageIndexData.class);

        assertEquals(LocalDate.of(2022, 10, 1), data.getEffectiveDate());
        assertEquals(new BigDecimal("1.0340"), data.getGeographicWageIndex());
        assertEquals("Chicago-Naperville-Evanston, IL", data.getName());
    }

    @ParameterizedTest
    @CsvSource({
            "99999, 2022-11-30, 404", // unknown CBSA
            "16974, 2022-02-30, 400" // a date that cannot be read
    })
    void wageIndexRequestErrorsAreAnswered(String cbsa, String date, int status) {
        // A CBSA absent from the table is answered 404. February 30 cannot be read as a date and
        // is answered 400.
        assertEquals(status, APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/cbsa-wage-index/" + cbsa)
                .queryParam("date", date).request().get().getStatus());
    }
}
