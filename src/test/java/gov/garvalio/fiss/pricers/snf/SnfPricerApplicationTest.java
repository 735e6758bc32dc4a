/*
 * Starts the pricer application once with snf-pricer.yml on random ports, then drives it over real
 * HTTP through call and checks status, media type and body fragments. Each request body comes from
 * the classpath sample claim, edited by plain string replacement. The pricing test moves the
 * claim's dates to pick a fiscal year. The error test sends each bad request with both Accept
 * values to check which answer format each case gets. The last test reads the OpenAPI document.
 */
package gov.garvalio.fiss.pricers.snf;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.stream.Stream;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class SnfPricerApplicationTest {

    /**
     * Static, so the extension starts one application for the whole class; randomPorts avoids
     * clashes, and call reads the bound port back through getLocalPort.
     */
    static final DropwizardAppExtension<SnfPricerConfiguration> APP = new DropwizardAppExtension<>(
            SnfPricerApplication.class, "snf-pricer.yml", ConfigOverride.randomPorts());

    static final String JSON = "application/json";
    /**
     * With this header the cases in errors() mostly expect application/problem+json, but the
     * unparseable-date case still expects application/json.
     */
    static final String PROBLEM = "application/json, application/problem+json";

    /**
     * requireNonNull makes a missing resource fail here with a NullPointerException instead of
     * inside readAllBytes.
     */
    static String claim() throws IOException {
        return new String(Objects.requireNonNull(SnfPricerApplicationTest.class.getResourceAsStream("/snf/claim.json"))
                .readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A null body sends a GET; any other body is POSTed as application/json, while accept only
     * sets the Accept header.
     */
    static Response call(String path, String body, String accept) {
        Invocation.Builder request = APP.client().target("http://localhost:" + APP.getLocalPort() + path).request()
                .header("Accept", accept);
        return body == null ? request.get() : request.post(Entity.entity(body, JSON));
    }

    @ParameterizedTest
    @CsvSource({"2025-10-, 2026.0, 23551.84", "2026-10-, 2027.0, 24278.30"})
    void claimIsPricedWithTheRulesOfItsFiscalYear(String month, String version, String total) throws IOException {
        // String.replace changes every occurrence of the "2025-10-" prefix, so all dates of the
        // sample move together; for example "2026-10-" yields calculationVersion 2027.0 and total
        // 24278.30.
        Response response = call("/v2/price-claim", claim().replace("2025-10-", month), JSON);

        assertThat(response.getStatus()).isEqualTo(200);
        assertThat(response.readEntity(String.class)).contains("\"calculationVersion\":\"" + version + "\"",
                "\"code\":\"00\"", "\"totalPayment\":" + total);
    }

    static Stream<Arguments> errors() throws IOException {
        // Breaks two things at once, a diagnosis code and a removed vbpAdjustment; the expected
        // answers show the JSON Accept reports the vbpAdjustment violation with 422, while the
        // problem Accept reports the diagnosis list element with 400.
        String invalid = claim().replace("\"I10\"", "\"B2-0\"").replace(",\"vbpAdjustment\":0.99123456789", "");
        String wrongType = claim().replace("\"serviceUnits\":30", "\"serviceUnits\":\"abc\"");
        // February 30 does not exist, so the date cannot be parsed at all.
        String noSuchDay = claim().replace("\"admissionDate\":\"2025-10-01\"", "\"admissionDate\":\"2026-02-30\"");
        // Only the through date changes, so the claim stays well formed but falls in a year the
        // pricer does not support.
        String otherYear = claim().replace("2025-10-30", "2024-06-30");
        return Stream.of(
                arguments("/v2/price-claim", invalid, JSON, 422, JSON, "\"providerData.vbpAdjustment must not be null\""),
                arguments("/v2/price-claim", invalid, PROBLEM, 400, "application/problem+json",
                        "{\"field\":\"calculate.arg0.claimData.diagnosisCodes[0].<list element>\""),
                arguments("/v2/price-claim", "not json", JSON, 400, JSON, "\"details\":\"Unrecognized token 'not'"),
                arguments("/v2/price-claim", "not json", PROBLEM, 400, "application/problem+json", "\"detail\":\"Unrecognized token 'not'"),
                arguments("/v2/price-claim", wrongType, JSON, 400, JSON, "\"details\":\"claimData.serviceUnits: Cannot deserialize"),
                arguments("/v2/price-claim", wrongType, PROBLEM, 400, "application/problem+json", "\"detail\":\"claimData.serviceUnits: Cannot"),
                arguments("/v2/price-claim", noSuchDay, PROBLEM, 400, JSON, "could not be parsed:\\n2026-02-30\""),
                arguments("/v2/price-claim", otherYear, JSON, 400, JSON, "\"2024-06-30\\\" was submitted for the field 'serviceThroughDate'"),
                arguments("/v2/price-claim", otherYear, PROBLEM, 400, "application/problem+json",
                        "{\"field\":\"serviceThroughDate\",\"message\":\"Claim year not supported: '2024-06-30'\"}"),
                arguments("/v2/nowhere", null, JSON, 404, JSON, "\"message\":\"HTTP 404 Not Found\""),
                arguments("/v2/nowhere", null, PROBLEM, 404, "application/problem+json", "\"title\":\"Not Found\""));
    }

    @ParameterizedTest
    @MethodSource("errors")
    void errorIsAnsweredByItsMapper(String path, String body, String accept, int status, String type, String fragment) {
        Response response = call(path, body, accept);

        assertThat(response.getStatus()).isEqualTo(status);
        // hasToString compares the media type's full string form, not just its type and subtype.
        assertThat(response.getMediaType()).hasToString(type);
        assertThat(response.readEntity(String.class)).contains(fragment);
    }

    @Test
    void openApiDocumentDescribesThePricingPathAndTheSupportedYears() {
        // The two years expected here match the two fiscal years priced in the first test.
        assertThat(call("/openapi.json", null, JSON).readEntity(String.class))
                .contains("\"/v2/price-claim\"", "Supported fiscal years: [2026, 2027].");
    }
}
