/*
 * Tests CSV ingestion: building a date-keyed lookup from a table file, rejecting header-only
 * content unless empty content is ignored, and rejecting a row that breaks a constraint of the
 * entry class only while validation is on.
 */
package gov.garvalio.fiss.pricers.common.csv;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import gov.garvalio.fiss.pricers.fqhc.core.tables.IopPaymentRateGte4TableEntry;
import gov.garvalio.fiss.pricers.fqhc.core.tables.IopPaymentRateGte4TableEntryLookupGenerator;

import java.io.StringReader;
import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class CsvIngestionTest {

    /**
     * The header alone is a file with no data rows.
     */
    private static final String HEADER = "effectiveDate,rateValue\n";

    /**
     * Both configuration switches are passed in, so each test states the combination it relies on.
     */
    private static CsvContentReader<IopPaymentRateGte4TableEntry> reader(boolean validationEnabled, boolean ignoreEmpty) {
        CsvIngestionConfiguration configuration = new CsvIngestionConfiguration();
        configuration.setValidationEnabled(validationEnabled);
        configuration.setIgnoreEmpty(ignoreEmpty);
        return new CsvContentReader<>(IopPaymentRateGte4TableEntry.class)
                .customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER)
                .applyConfiguration(configuration);
    }

    @Test
    void lookupGeneratorReadsTableByEffectiveDate() {
        var rates = new IopPaymentRateGte4TableEntryLookupGenerator(new CsvIngestionConfiguration()).generate("/common/iop-rates.csv");

        // floorEntry finds the newest row on or before the date, so 31 December still gets the
        // older rate.
        assertThat(rates.floorEntry(LocalDate.of(2025, 12, 31)).getValue()).isEqualByComparingTo("101.25");
        // On 1 January the newer row applies from its effective date.
        assertThat(rates.floorEntry(LocalDate.of(2026, 1, 1)).getValue()).isEqualByComparingTo("104.50");
    }

    @Test
    void emptyContentIsRefusedUnlessIgnored() {
        // Header-only content fails when empty content is not ignored.
        assertThatThrownBy(() -> reader(true, false).read(new StringReader(HEADER)))
                .isInstanceOf(CsvIngestionException.class);
        // With ignoreEmpty set, the same content yields an empty list.
        assertThat(reader(true, true).read(new StringReader(HEADER))).isEmpty();
    }

    @Test
    void rowBreakingConstraintIsRefusedWhenValidationIsOn() {
        // The three-decimal rate is the value this row relies on to break a constraint of the
        // entry class.
        String content = HEADER + "20250101,1234.567\n";

        assertThatThrownBy(() -> reader(true, false).read(new StringReader(content)))
                .isInstanceOf(CsvIngestionException.class);
        // With validation off, the row loads with its value unchanged, still at three decimals.
        assertThat(reader(false, false).read(new StringReader(content)).get(0).getRateValue())
                .isEqualTo(new BigDecimal("1234.567"));
    }
}
