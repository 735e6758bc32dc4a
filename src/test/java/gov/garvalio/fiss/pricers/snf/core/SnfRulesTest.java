/*
 * Checks single branches of the 2026 rule pricer directly, without HTTP. Each case reads the
 * sample claim fresh, changes one input through a Consumer, runs process, and compares the return
 * code and total payment. Every non-"00" code in the table comes with a total of 0.
 */
package gov.garvalio.fiss.pricers.snf.core;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingRequest;
import gov.garvalio.fiss.pricers.snf.api.v2.SnfClaimPricingResponse;
import gov.garvalio.fiss.pricers.snf.core.tables.DataTables;

import io.dropwizard.jackson.Jackson;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class SnfRulesTest {

    /**
     * Built once and shared by every case; the tables are loaded for year 2026 with a default
     * CsvIngestionConfiguration.
     */
    static final Snf2026RulePricer PRICER = new Snf2026RulePricer(new DataTables(new CsvIngestionConfiguration(), 2026));

    static Arguments branch(String name, Consumer<SnfClaimPricingRequest> change, String code, String total) {
        return arguments(name, change, code, total);
    }

    // Totals are the README claim's (23551.84 at wage index 1.0400) with one input changed.
    static Stream<Arguments> branches() {
        return Stream.of(
                branch("supplemental wage index caps the decrease at 5%", r -> {
                    r.getProviderData().setSupplementalWageIndexIndicator("1");
                    r.getProviderData().setSupplementalWageIndex(new BigDecimal("1.1500"));
                }, "00", "24416.01"),
                branch("a decrease within 5% of the supplemental wage index stands", r -> {
                    // 5% below 1.0800 is 1.0260, which is below 1.0400, so the total stays the
                    // unchanged 23551.84.
                    r.getProviderData().setSupplementalWageIndexIndicator("1");
                    r.getProviderData().setSupplementalWageIndex(new BigDecimal("1.0800"));
                }, "00", "23551.84"),
                branch("supplemental indicator without its wage index",
                        r -> r.getProviderData().setSupplementalWageIndexIndicator("1"), "30", "0"),
                branch("special wage index replaces the CBSA table", r -> {
                    // The same 1.0400-based claim at special index 0.9500 is expected to price
                    // lower, at 22070.40.
                    r.getProviderData().setCbsaActualGeographicLocation("99999");
                    r.getProviderData().setSpecialPaymentIndicator("Y");
                    r.getProviderData().setSpecialWageIndex(new BigDecimal("0.9500"));
                }, "00", "22070.40"),
                branch("rural rates", r -> r.getProviderData().setCbsaActualGeographicLocation("45"), "00", "20185.67"),
                branch("quality-adjusted rates", r -> r.getProviderData().setFederalPpsBlend("1"), "00", "23094.86"),
                branch("AIDS add-on to nursing", r -> r.getClaimData().setDiagnosisCodes(List.of("B20")), "00", "24926.04"),
                branch("default HIPPS code priced as PAYF1", r -> r.getClaimData().setHippsCode("ZZZZZ"), "00", "13273.44"),
                branch("later days of the stay", r -> r.getClaimData().setAdmissionDate(LocalDate.of(2025, 8, 1)), "00", "21790.00"),
                branch("CBSA not in the table", r -> r.getProviderData().setCbsaActualGeographicLocation("12345"), "30", "0"),
                branch("VBP multiplier zero", r -> r.getProviderData().setVbpAdjustment(BigDecimal.ZERO), "70", "0"),
                branch("service units zero", r -> r.getClaimData().setServiceUnits(0), "80", "0"),
                branch("HIPPS groups not in the tables", r -> r.getClaimData().setHippsCode("ZCHD1"), "90", "0"));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("branches")
    void ruleBranch(String name, Consumer<SnfClaimPricingRequest> change, String code, String total) throws IOException {
        // A new request is deserialized for every case, so one branch's changes never carry into
        // another.
        SnfClaimPricingRequest request = Jackson.newObjectMapper()
                .readValue(SnfRulesTest.class.getResource("/snf/claim.json"), SnfClaimPricingRequest.class);
        change.accept(request);

        SnfClaimPricingResponse response = PRICER.process(request);

        assertThat(response.getReturnCodeData().getCode()).isEqualTo(code);
        // isEqualByComparingTo compares BigDecimal values, so "0" matches a zero total at any
        // scale.
        assertThat(response.getPaymentData().getTotalPayment()).isEqualByComparingTo(total);
    }
}
