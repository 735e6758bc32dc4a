/*
 * Loads the 2026 IPPS tables once and checks their lookups. It covers counting and matching claim
 * codes against named code lists, finding out-migration entries by county and fiscal year, and CSV
 * validation of the rate table. The static tables field is set in loadTables and read by every
 * test.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionException;
import gov.garvalio.fiss.pricers.ipps.IppsPricerConfiguration;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataTablesTest {

    private static DataTables tables;

    @BeforeAll
    static void loadTables() {
        IppsPricerConfiguration configuration = new IppsPricerConfiguration();
        configuration.setSupportedYears(List.of(2026));
        DataTables.loadDataTables(configuration);
        tables = DataTables.forYear(2026);
    }

    @Test
    void countsMatchingCodesWithAndWithoutDuplicates() {
        // The repeated XW043C3 counts twice in the first count and once in the second, which
        // accounts for the difference of 1 between 3 and 2.
        List<String> codes = List.of("XW043C3", "XW043C3", "XW033C3", "0SRB0J9");
        assertEquals(3, tables.countMatchingCodes("TECH1", ClaimCodeType.PROC, codes));
        assertEquals(2, tables.countMatchingCodesNoDuplicates("TECH1", ClaimCodeType.PROC, codes));
    }

    @Test
    void matchesAllGroupsOfAReferenceName() {
        // TECH2 matches only when both 02HA0RZ and 5A1522H are present; 02HA0RZ alone does not
        // match.
        assertTrue(tables.codesMatchAll("TECH2", ClaimCodeType.PROC, List.of("02HA0RZ", "5A1522H")));
        assertFalse(tables.codesMatchAll("TECH2", ClaimCodeType.PROC, List.of("02HA0RZ")));
    }

    @Test
    void givesOutMigrationEntryOfTheFiscalYearOnly() {
        LocalDate fyBegin = LocalDate.of(2025, 10, 1);
        // County 01360 has a factor for the fiscal year starting 2025-10-01, and county 01410 has
        // none. For the date 2025-09-30 with the prior fiscal year's start, 01360 has no entry.
        assertEquals("0.0125", tables.getOutMigrationEntry("01360", LocalDate.of(2025, 12, 1), fyBegin)
                .getAdjustmentFactor().toPlainString());
        assertNull(tables.getOutMigrationEntry("01410", LocalDate.of(2025, 12, 1), fyBegin));
        assertNull(tables.getOutMigrationEntry("01360", LocalDate.of(2025, 9, 30), LocalDate.of(2024, 10, 1)));
    }

    @Test
    void refusesRowBreakingItsConstraintsWhenValidationIsOn() {
        CsvIngestionConfiguration configuration = new CsvIngestionConfiguration();
        // ratex-1999.csv holds a row of scope nat with largeUrban 3, outside 1 and 2.
        assertThrows(CsvIngestionException.class, () -> new RatexTableEntryLookupGenerator(configuration).generate(1999));
        // With validation off, the same row loads and keeps its scope.
        configuration.setValidationEnabled(false);
        assertEquals(RatexTableEntry.Scope.NAT, new RatexTableEntryLookupGenerator(configuration).generate(1999)
                .values().iterator().next().getScope());
    }
}
