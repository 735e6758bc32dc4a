/*
 * Starts the HHA pricer application on random ports from hha-pricer.yml and prices one JSON claim
 * over HTTP, varying it for each test. Each test builds its request by patching a fresh copy of
 * CLAIM through price. price posts the request to /v2/price-claim and wraps the status and the
 * parsed body in one node. at and assertAmount then read fields of that node by JSON pointer. The
 * application is shared by all tests of the class through the static extension, so the only thing
 * a test owns is the request it posts.
 */
package gov.garvalio.fiss.pricers.hha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.dropwizard.testing.ConfigOverride;
import io.dropwizard.testing.junit5.DropwizardAppExtension;
import io.dropwizard.testing.junit5.DropwizardExtensionsSupport;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

@ExtendWith(DropwizardExtensionsSupport.class)
class HhaPricerApplicationTest {

    /**
     * ConfigOverride.randomPorts lets the server bind free ports; APP.getLocalPort gives the one
     * the client must call.
     */
    static final DropwizardAppExtension<HhaPricerConfiguration> APP = new DropwizardAppExtension<>(
            HhaPricerApplication.class, "hha-pricer.yml", ConfigOverride.randomPorts());

    // The README claim: 10 visits against a LUPA threshold of 4.
    static final String CLAIM = """
            {"providerData": {"cbsa": "16974", "vbpAdjustment": 1.01250},
             "claimData": {"admissionDate": "2024-03-01", "serviceFromDate": "2024-03-01",
              "serviceThroughDate": "2024-03-30", "typeOfBill": "329", "hhrgInputCode": "1FC11",
              "hhrgNumberOfDays": 30, "initialPaymentQualityReportingProgramIndicator": "0",
              "noticeReceiptDate": "2024-03-04", "priorOutlierTotal": 0.00, "priorPaymentTotal": 0.00,
              "revenueLines": [
               {"revenueCode": "0420", "quantityOfCoveredVisits": 3, "quantityOfOutlierUnits": 12, "earliestLineItemDate": "2024-03-02"},
               {"revenueCode": "0430", "quantityOfCoveredVisits": 0, "quantityOfOutlierUnits": 0},
               {"revenueCode": "0440", "quantityOfCoveredVisits": 0, "quantityOfOutlierUnits": 0},
               {"revenueCode": "0550", "quantityOfCoveredVisits": 5, "quantityOfOutlierUnits": 20, "earliestLineItemDate": "2024-03-01"},
               {"revenueCode": "0560", "quantityOfCoveredVisits": 0, "quantityOfOutlierUnits": 0},
               {"revenueCode": "0570", "quantityOfCoveredVisits": 2, "quantityOfOutlierUnits": 8, "earliestLineItemDate": "2024-03-05"}]}}""";

    /** Posts the README claim changed by "/json/pointer=value" pairs; the answer's status and body. */
    static JsonNode price(String... changes) throws Exception {
        // This is the mapper the application itself was configured with, so the client reads and
        // writes JSON with the server's settings.
        ObjectMapper mapper = APP.getObjectMapper();
        // CLAIM is parsed anew on every call, so each request starts from the unchanged claim and
        // one test's patches never reach another's.
        JsonNode request = mapper.readTree(CLAIM);
        for (String change : changes) {
            // The pointer is everything before the last slash, and the field name lies between
            // that slash and the first '='. For example,
            // "/claimData/revenueLines/0/quantityOfCoveredVisits=1" patches
            // quantityOfCoveredVisits of node /claimData/revenueLines/0. A value that holds a
            // slash would move the split, so values must not contain one.
            int slash = change.lastIndexOf('/');
            int equals = change.indexOf('=');
            // The value is stored as JSON text, even for counts and amounts. An empty value stores
            // an explicit JSON null, which is how rows clear an indicator. The cast needs the
            // pointer's parent to be an object node.
            String value = change.substring(equals + 1);
            ((ObjectNode) request.at(change.substring(0, slash))).put(change.substring(slash + 1, equals),
                    value.isEmpty() ? null : value);
        }
        // The status is read whatever it is, so error answers reach the assertions as well as
        // priced ones.
        Response response = APP.client().target("http://localhost:" + APP.getLocalPort() + "/v2/price-claim")
                .request().post(Entity.json(mapper.writeValueAsString(request)));
        // The answer has the shape {"status": n, "body": ...}, which is why the readers put /body
        // before their pointers; the response body must be JSON or readTree fails.
        return mapper.createObjectNode().put("status", response.getStatus())
                .set("body", mapper.readTree(response.readEntity(String.class)));
    }

    /**
     * A missing field reads as an empty string, so a wrong pointer fails the comparison rather
     * than throwing.
     */
    static String at(JsonNode answer, String pointer) {
        return answer.at("/body" + pointer).asText();
    }

    /**
     * Amounts compare as doubles with no tolerance, so the expected strings must match the
     * server's rounding. A missing field reads as 0.0, so an expected "0" also passes when the
     * field is absent.
     */
    static void assertAmount(String expected, JsonNode answer, String pointer) {
        assertEquals(Double.parseDouble(expected), answer.at("/body/paymentData" + pointer).doubleValue(), pointer);
    }

    /**
     * The unchanged claim has 3 + 5 + 2 = 10 covered visits, so it gets the period payment with
     * code 00: 2411.41 + 30.14 = 2441.55 total.
     */
    @Test
    void pricesTheReadmeClaim() throws Exception {
        JsonNode answer = price();
        assertEquals(200, answer.get("status").asInt());
        assertEquals("2024.0", at(answer, "/calculationVersion"));
        assertEquals("00", at(answer, "/returnCodeData/code"));
        assertAmount("1.1489", answer, "/hhrgWeight");
        assertAmount("10", answer, "/totalQuantityOfCoveredVisits");
        assertAmount("2341.61", answer, "/standardizedPayment");
        assertAmount("2411.41", answer, "/hhrgPayment");
        assertAmount("52.11", answer, "/revenuePayments/0/dollarRate");
        assertAmount("625.32", answer, "/revenuePayments/0/cost");
        assertAmount("30.14", answer, "/valueBasedPurchasingAdjustmentAmount");
        assertAmount("2441.55", answer, "/totalPayment");
    }

    /**
     * Each row changes a single input so that one check fails. The expected code is the one that
     * check returns, and nothing is paid.
     */
    @ParameterizedTest
    @CsvSource({
        "/claimData/typeOfBill=322, 03",
        "/claimData/hhrgInputCode=9ZZ99, 70",
        "/providerData/cbsa=99999, 30"})
    void stopsWithTheCodeOfTheFailedCheck(String change, String code) throws Exception {
        JsonNode answer = price(change);
        assertEquals(code, at(answer, "/returnCodeData/code"));
        assertAmount("0", answer, "/totalPayment");
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        // 3 visits, first period of the admission: the skilled-nursing visit of 03-01 gets the add-on.
        "2024-03-01 | 1 | 1 | 0 | 06 | 646.65",
        "2024-01-01 | 1 | 1 | 0 | 06 | 483.53",
        // 4 visits reach the threshold: the period payment.
        "2024-03-01 | 1 | 2 | 0 | 00 | 2441.55",
        // Quality data not reported: the lower national rate.
        "2024-03-01 | 3 | 5 | 1 | 00 | 2394.15"})
    void paysLupaVisitsBelowTheThresholdAndThePeriodPaymentOtherwise(String admission, String therapyVisits,
            String nursingVisits, String qualityIndicator, String code, String total) throws Exception {
        JsonNode answer = price("/claimData/admissionDate=" + admission,
                "/claimData/revenueLines/0/quantityOfCoveredVisits=" + therapyVisits,
                "/claimData/revenueLines/3/quantityOfCoveredVisits=" + nursingVisits,
                "/claimData/revenueLines/5/quantityOfCoveredVisits=1",
                "/claimData/initialPaymentQualityReportingProgramIndicator=" + qualityIndicator);
        assertEquals(code, at(answer, "/returnCodeData/code"));
        assertAmount(total, answer, "/totalPayment");
    }

    /**
     * With 10 days, the Y indicator prorates both amounts by 10/30: 2341.61 × 10 / 30 = 780.54 and
     * 2411.41 × 10 / 30 = 803.80. An empty indicator is sent as null and leaves the full 30-day
     * amounts.
     */
    @ParameterizedTest
    @CsvSource({"'', 2341.61, 2411.41", "Y, 780.54, 803.80"})
    void proratesAPartialPeriodByItsDays(String indicator, String standardized, String hhrgPayment) throws Exception {
        JsonNode answer = price("/claimData/partialEpisodePaymentIndicator=" + indicator, "/claimData/hhrgNumberOfDays=10");
        assertAmount(standardized, answer, "/standardizedPayment");
        assertAmount(hhrgPayment, answer, "/hhrgPayment");
    }

    @ParameterizedTest
    @CsvSource({"'', 646.65", "B, 483.53"})
    void givesNoLupaAddOnToATransferOrReadmission(String source, String total) throws Exception {
        JsonNode answer = price("/claimData/lupaSourceAdmissionIndicator=" + source,
                "/claimData/revenueLines/3/quantityOfCoveredVisits=1", "/claimData/revenueLines/5/quantityOfCoveredVisits=1",
                "/claimData/revenueLines/0/quantityOfCoveredVisits=1");
        assertEquals("06", at(answer, "/returnCodeData/code"));
        assertAmount(total, answer, "/totalPayment");
    }

    @ParameterizedTest
    @CsvSource({
        "100000.00, 0.00, 01, 2056.20",
        "100000.00, 10000.00, 01, 267.93",
        "100000.00, 20000.00, 00, 0.00"})
    void capsTheOutlierAtTenPercentOfTheYearsPayments(String priorPayments, String priorOutliers, String code,
            String outlier) throws Exception {
        JsonNode answer = price("/claimData/revenueLines/3/quantityOfOutlierUnits=100",
                "/claimData/priorPaymentTotal=" + priorPayments, "/claimData/priorOutlierTotal=" + priorOutliers);
        assertEquals(code, at(answer, "/returnCodeData/code"));
        assertAmount(outlier, answer, "/outlierPayment");
    }

    /**
     * Service runs from the 1st to the 30th of March of the given year. A notice received on 03-11
     * costs 10/30 of 2411.41 = 803.80, one received on 03-06 costs nothing, and one received on
     * 05-01 costs the whole 2411.41. A waiver of 1 or a 2020 claim leaves no penalty.
     */
    @ParameterizedTest
    @CsvSource({
        "2024, 03-06, '', 0.00",
        "2024, 03-11, '', 803.80",
        "2024, 03-11, 1, 0.00",
        "2024, 05-01, '', 2411.41",
        // The late-filing penalty starts in 2021.
        "2020, 03-11, '', 0.00"})
    void reducesALateNoticeByAThirtiethADayUnlessWaived(String year, String receipt, String waiver, String penalty)
            throws Exception {
        JsonNode answer = price("/claimData/admissionDate=" + year + "-03-01", "/claimData/serviceFromDate=" + year + "-03-01",
                "/claimData/serviceThroughDate=" + year + "-03-30", "/claimData/noticeReceiptDate=" + year + "-" + receipt,
                "/claimData/lateFilingPenaltyWaiverIndicator=" + waiver);
        assertAmount(penalty, answer, "/lateSubmissionPenaltyAmount");
    }

    /**
     * Expectations containing a dot are calculation versions. The others name the date field that
     * the 400 message must quote in single quotes.
     */
    @ParameterizedTest
    @CsvSource({
        "2020-12-15, 2021-01-10, 2021.0",
        "2020-06-01, 2020-06-30, 2020.0",
        "2019-12-20, 2020-01-05, serviceFromDate",
        "2025-01-01, 2025-01-30, serviceThroughDate"})
    void picksTheYearByThroughDateAfter2020AndByFromDateBefore(String from, String through, String expected)
            throws Exception {
        // Admission, service start and notice receipt all share the from date, so only the through
        // date differs from it.
        JsonNode answer = price("/claimData/admissionDate=" + from, "/claimData/serviceFromDate=" + from,
                "/claimData/serviceThroughDate=" + through, "/claimData/noticeReceiptDate=" + from);
        if (expected.contains(".")) {
            assertEquals(expected, at(answer, "/calculationVersion"));
        } else {
            assertEquals(400, answer.get("status").asInt());
            assertTrue(at(answer, "/message").contains("'" + expected + "'"));
        }
    }
}
