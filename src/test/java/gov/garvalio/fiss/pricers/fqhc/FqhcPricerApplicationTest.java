/*
 * Starts the FQHC application on random ports and posts one claim to /v2/price-claim. It checks
 * each line's payment, add-on, coinsurance and return code, plus the claim totals. It also checks
 * how a denied line changes the day's pricing and that a claim with no service lines gets a 400.
 */
package gov.garvalio.fiss.pricers.fqhc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcClaimPricingResponse;
import gov.garvalio.fiss.pricers.fqhc.api.v2.FqhcPaymentData;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import java.util.List;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class FqhcPricerApplicationTest {

    /**
     * Random ports keep the test server from clashing with anything already listening.
     */
    private static final DropwizardAppExtension<FqhcPricerConfiguration> APP = new DropwizardAppExtension<>(
            FqhcPricerApplication.class, "fqhc-pricer.yml", ConfigOverride.randomPorts());

    // The README claim: a new patient visit with a packaged and a preventive line, then two visits
    // on a day of new rates.
    private static final String CLAIM = """
            {"claimData": {"carrierLocality": "0111205", "serviceFromDate": "2024-12-31", "serviceThroughDate": "2025-01-02",
              "serviceLines": [
                {"lineNumber": 1, "dateOfService": "2024-12-31", "revenueCode": "0521", "hcpcsCode": "G0466", "coveredCharges": 350.00},
                {"lineNumber": 2, "dateOfService": "2024-12-31", "revenueCode": "0521", "hcpcsCode": "99203", "packageFlag": "1", "coveredCharges": 150.00},
                {"lineNumber": 3, "dateOfService": "2024-12-31", "revenueCode": "0521", "hcpcsCode": "G0444", "paymentAdjustmentFlags": ["09"], "coveredCharges": 40.00},
                {"lineNumber": 4, "dateOfService": "2025-01-02", "revenueCode": "0521", "hcpcsCode": "G0467", "coveredCharges": 180.00},
                {"lineNumber": 5, "dateOfService": "2025-01-02", "revenueCode": "0900", "hcpcsCode": "G0470", "coveredCharges": 300.00}]}}""";

    private static Response post(String claim) {
        // The URL uses the port actually bound, which is known only after startup.
        return APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/price-claim").request().post(Entity.json(claim));
    }

    @Test
    void pricesEveryLineOfTheClaim() throws Exception {
        Response response = post(CLAIM);
        assertEquals(200, response.getStatus());
        FqhcPaymentData paymentData = response.readEntity(FqhcClaimPricingResponse.class).getPaymentData();
        List<String> lines = paymentData.getServiceLinePayments().stream().map(line -> line.getLineNumber() + " " + line.getPayment()
                + " " + line.getAddOnPayment() + " " + line.getCoinsuranceAmount() + " " + line.getReturnCodeData().getCode()).toList();
        // Day 1: 194.38 x GAF 1.218 x add-on 1.3416 = 317.63, shared by charges with the preventive
        // line, which bears no coinsurance. Day 2: 201.81 x 1.226 = 247.42, above line 4's charges.
        assertEquals(List.of("1 285.05 72.58 57.01 00", "2 0.00 0.00 0.00 01", "3 32.58 8.30 0.00 00",
                "4 180.00 0.00 36.00 00", "5 247.42 0.00 49.48 00"), lines);
        // Totals: 285.05 + 32.58 + 180.00 + 247.42 = 745.05; coinsurance 57.01 + 36.00 + 49.48 =
        // 142.49; the factor is the second day's 1.226 at scale 4.
        assertEquals("1.2260 745.05 142.49", paymentData.getGeographicAdjustmentFactor() + " " + paymentData.getTotalPayment()
                + " " + paymentData.getTotalClaimCoinsuranceAmount());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            // Line 1 denied: paid nothing, and the day's medical visit is line 3's 40.00 charges alone.
            "\"denyOrRejectFlag\": \"1\", | 0.00 0.00 0.00 02 | 40.00 0.00 0.00 00 | 467.42 85.48",
            // The denial ignored by action flag 1: the README answer.
            "\"denyOrRejectFlag\": \"1\", \"actionFlag\": \"1\", | 285.05 72.58 57.01 00 | 32.58 8.30 0.00 00 | 745.05 142.49"})
    void paysADeniedLineNothingUnlessItsDenialIsIgnored(String flags, String line1, String line3, String totals) {
        FqhcPaymentData paymentData = post(CLAIM.replace("\"lineNumber\": 1,", "\"lineNumber\": 1, " + flags))
                .readEntity(FqhcClaimPricingResponse.class).getPaymentData();
        List<String> lines = paymentData.getServiceLinePayments().stream().map(line -> line.getPayment() + " " + line.getAddOnPayment()
                + " " + line.getCoinsuranceAmount() + " " + line.getReturnCodeData().getCode()).toList();
        assertEquals(List.of(line1, line3), List.of(lines.get(0), lines.get(2)));
        assertEquals(totals, paymentData.getTotalPayment() + " " + paymentData.getTotalClaimCoinsuranceAmount());
    }

    @Test
    void answersAClaimWithoutServiceLinesWithAServiceLineError() {
        // Dot-all mode lets the pattern span from the first "[ {" to the last "}]", replacing
        // every line object with an empty array.
        Response response = post(CLAIM.replaceAll("(?s)\\[\\s*\\{.*}]", "[]"));
        assertEquals(400, response.getStatus());
        // The message names the service line count, not a field of the claim.
        assertEquals("The serviceLineCount is invalid.", response.readEntity(JsonNode.class).get("message").asText());
    }
}
