/*
 * Prices IPPS claims in process without HTTP by calling Ipps2026RulePricer directly on the 2026
 * tables, and also runs single wage-index rules against a context. loadTables must run first,
 * because DataTables.loadDataTables fills the tables that forYear then returns. request builds a
 * base three-day claim that each test edits before pricing. Results are compared as plain strings,
 * so their scale counts.
 */
package gov.garvalio.fiss.pricers.ipps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingRequest;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsClaimPricingResponse;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsInpatientProviderData;
import gov.garvalio.fiss.pricers.ipps.api.v2.IppsPaymentData;
import gov.garvalio.fiss.pricers.ipps.core.Ipps2026PricerContext;
import gov.garvalio.fiss.pricers.ipps.core.Ipps2026RulePricer;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerContext;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyMidnightAdjustment;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyOutMigrationAdjustment;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyRuralFloor;
import gov.garvalio.fiss.pricers.ipps.core.rules.ApplyWageIndexDecreaseCap;
import gov.garvalio.fiss.pricers.ipps.core.rules.DetermineWageIndex;
import gov.garvalio.fiss.pricers.ipps.core.rules.IppsRule;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class IppsRulesTest {

    /**
     * The configuration lists 2026 and 2027, but only the 2026 tables are read here through
     * forYear.
     */
    @BeforeAll
    static void loadTables() {
        IppsPricerConfiguration configuration = new IppsPricerConfiguration();
        configuration.setSupportedYears(List.of(2026, 2027));
        DataTables.loadDataTables(configuration);
    }

    /** A FY2026 claim of three days of a provider with quality data, at a cost-to-charge ratio of 0.35, without IME or DSH. */
    static IppsClaimPricingRequest request(String drg, String cbsa, String charges) {
        // Admission on 2025-11-03 and discharge on 2025-11-06 match the three covered days the
        // claim states. No IME, DSH or hospital-specific inputs are set.
        IppsClaimData claim = new IppsClaimData();
        claim.setDiagnosisRelatedGroup(drg);
        claim.setAdmissionDate(LocalDate.of(2025, 11, 3));
        claim.setDischargeDate(LocalDate.of(2025, 11, 6));
        claim.setCoveredDays(3);
        claim.setCoveredCharges(new BigDecimal(charges));
        IppsInpatientProviderData provider = new IppsInpatientProviderData();
        provider.setCbsaActualGeographicLocation(cbsa);
        provider.setOperatingCostToChargeRatio(new BigDecimal("0.350"));
        provider.setProviderCcn("140010");
        provider.setQualityIndicator(true);
        IppsClaimPricingRequest request = new IppsClaimPricingRequest();
        request.setClaimData(claim);
        request.setProviderData(provider);
        return request;
    }

    /**
     * A new pricer is built for each call over the shared 2026 tables.
     */
    static IppsClaimPricingResponse price(IppsClaimPricingRequest request) {
        return new Ipps2026RulePricer(DataTables.forYear(2026)).process(request);
    }

    @ParameterizedTest
    @CsvSource({"470, 99999, 52", "999, 16974, 54"})
    void stopsOnUnknownCbsaOrDrg(String drg, String cbsa, String code) {
        // CBSA 99999 stops pricing with code 52, and DRG 999 stops it with 54. Either way the
        // total is zero at scale 2.
        IppsClaimPricingResponse response = price(request(drg, cbsa, "30000.00"));
        assertEquals(code, response.getReturnCodeData().getCode());
        assertEquals("0.00", response.getPaymentData().getTotalPayment().toPlainString());
    }

    @Test
    void usesLaborShareOfWageIndexNotAboveOne() {
        // CBSA 12060 gives a federal portion of 12555.92, against 13169.06 for CBSA 16974 in the
        // other tests. Charges of 30000.00 raise no outlier.
        IppsPaymentData payment = price(request("470", "12060", "30000.00")).getPaymentData();
        assertEquals("12555.92", payment.getOperatingFederalSpecificPortionPart().toPlainString());
        assertEquals("0.00", payment.getOperatingOutlierPaymentPart().toPlainString());
    }

    @Test
    void paysCostOutlierAndCountsDays() {
        // The stay runs from 2025-10-10 to 2025-11-09 with 30 covered days, 5 of them lifetime
        // reserve, so 30 − 5 = 25 regular days are used. Charges of 400000.00 bring code 02 and an
        // outlier part of 71361.29.
        IppsClaimPricingRequest request = request("291", "16974", "400000.00");
        request.getClaimData().setAdmissionDate(LocalDate.of(2025, 10, 10));
        request.getClaimData().setDischargeDate(LocalDate.of(2025, 11, 9));
        request.getClaimData().setCoveredDays(30);
        request.getClaimData().setLifetimeReserveDays(5);
        IppsClaimPricingResponse response = price(request);
        IppsPaymentData payment = response.getPaymentData();
        assertEquals("02", response.getReturnCodeData().getCode());
        assertEquals("71361.29", payment.getOperatingOutlierPaymentPart().toPlainString());
        assertEquals("81427.12", payment.getTotalPayment().toPlainString());
        // The list mixes Integer and String values, so the day counts must be whole numbers, while
        // the cutoff and average stay are compared at one decimal.
        assertEquals(List.of(25, 5, 5, "24.9", "4.9"), List.of(payment.getRegularDaysUsed(),
                payment.getLifetimeReserveDaysUsed(), payment.getOutlierDays(),
                payment.getDaysCutoff().toPlainString(), payment.getAverageLengthOfStay().toPlainString()));
    }

    // CCN 400001 is in Puerto Rico: its rate-table row's full amounts, where row 3 takes the reduced ones.
    @ParameterizedTest
    @CsvSource({"9000.00, true, false, 140010, 13169.06, 17520.65, 18543.68",
        "5000.00, true, false, 140010, 13169.06, 9733.69, 14192.09",
        "9000.00, false, false, 140010, 13063.18, 17379.77, 18402.80",
        "9000.00, true, true, 140010, 12851.38, 17098.00, 18121.03",
        "9000.00, false, true, 140010, 12745.50, 16957.12, 17980.15",
        "9000.00, false, true, 400001, 12851.38, 17098.00, 18121.03",
        "9000.00, false, false, 400001, 13169.06, 17520.65, 18543.68"})
    void paysHigherOfFederalAndHospitalSpecificPortionsByQualityAndEhr(String rate, boolean quality, boolean ehrReduction,
            String ccn, String fsp, String hsp, String total) {
        // In every row the total is the higher of the federal and hospital-specific portions plus
        // 1023.03. For example, 17520.65 + 1023.03 = 18543.68, and in the second row 13169.06 +
        // 1023.03 = 14192.09. For CCN 140010, both a false quality indicator and an EHR reduction
        // lower the two portions. For 400001 only the EHR flag does, so its last row equals the
        // first.
        IppsClaimPricingRequest request = request("470", "16974", "30000.00");
        IppsInpatientProviderData provider = request.getProviderData();
        provider.setHospitalSpecificRate(new BigDecimal(rate));
        provider.setQualityIndicator(quality);
        provider.setEhrReductionIndicator(ehrReduction);
        provider.setProviderCcn(ccn);
        IppsPaymentData payment = price(request).getPaymentData();
        assertEquals(List.of(fsp, hsp, total), Stream.of(payment.getOperatingFederalSpecificPortionPart(),
                payment.getOperatingHospitalSpecificPortionPart(), payment.getTotalPayment())
                .map(BigDecimal::toPlainString).toList());
    }

    @ParameterizedTest
    @CsvSource({"13820, , , , 0.8412", "13820, 01360, , , 0.8537", "16974, , 1600, , 1.0440", "12060, , , 110001, 0.9785"})
    void adjustsWageIndex(String cbsa, String county, String msa, String ccn, String wageIndex) {
        // Empty CSV cells arrive as null, so each row sets only the county, MSA or CCN it names
        // and leaves the others null.
        IppsClaimPricingRequest request = request("470", cbsa, "30000.00");
        request.getProviderData().setCountyCode(county);
        request.getProviderData().setMsa(msa);
        request.getProviderData().setProviderCcn(ccn);
        // The context gets an empty response and the 2026 tables, and only the wage-index rules
        // below act on it.
        IppsPricerContext context = new Ipps2026PricerContext(request, new IppsClaimPricingResponse(), DataTables.forYear(2026));
        // The rules run in the listed order on one context, each only when its shouldExecute
        // allows, so each rule sees what the earlier ones stored.
        for (IppsRule rule : List.of(new DetermineWageIndex(), new ApplyRuralFloor(), new ApplyMidnightAdjustment(),
                new ApplyOutMigrationAdjustment(), new ApplyWageIndexDecreaseCap())) {
            if (rule.shouldExecute(context)) {
                rule.calculate(context);
            }
        }
        assertEquals(wageIndex, context.getWageIndex().toPlainString());
    }

    @ParameterizedTest
    @CsvSource({"150000.00, XW043C3, , 31692.09", "60000.00, XW043C3, , 19282.20", "30000.00, XW043C3, ZC, 2270.74",
        "150000.00, 02HA0RZ, , 14192.09", "150000.00, 02HA0RZ 5A1522H, , 26692.09"})
    void paysNewTechnologyAddOnUnlessProductCostNothing(String charges, String procedureCodes, String conditionCode, String total) {
        // At 150000.00 of charges, a claim with 02HA0RZ alone pays 14192.09. XW043C3 raises that
        // to 31692.09, which is 17500.00 more. 02HA0RZ together with 5A1522H adds 12500.00, so
        // that add-on needs both codes.
        IppsClaimPricingRequest request = request("470", "16974", charges);
        // Codes are split on spaces, so one cell can carry several procedure codes. An empty
        // condition cell sends null rather than an empty list.
        request.getClaimData().setProcedureCodes(List.of(procedureCodes.split(" ")));
        request.getClaimData().setConditionCodes(conditionCode == null ? null : List.of(conditionCode));
        assertEquals(total, price(request).getPaymentData().getTotalPayment().toPlainString());
    }
}
