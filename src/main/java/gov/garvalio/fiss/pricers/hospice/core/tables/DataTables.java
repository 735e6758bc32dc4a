/*
 * Reads the CBSA wage-index CSV into a map from CBSA to its records ordered by effective date, and
 * answers the record in force on a given date. loadDataTables is called by the hospice dispatcher,
 * and the resulting instance is passed to the pricers; the wage-index resource reads the same
 * lookup.
 */
package gov.garvalio.fiss.pricers.hospice.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.time.LocalDate;
import java.util.Map;
import java.util.NavigableMap;

import lombok.AllArgsConstructor;

/**
 * The hospice reference tables.
 */
@AllArgsConstructor
public class DataTables {

    private static final String CBSA_WAGE_INDEX_CSV = "/hospice/cbsa-wage-index.csv";

    private final Map<String, NavigableMap<LocalDate, CbsaWageIndexEntry>> cbsaWageIndexTable;

    public static DataTables loadDataTables(CsvIngestionConfiguration csvIngestionConfiguration) {
        var rows = new CsvContentReader<>(CbsaWageIndexEntry.class)
                .customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER)
                .applyConfiguration(csvIngestionConfiguration)
                .read(CBSA_WAGE_INDEX_CSV);
        // Grouping by CBSA and keying by effective date in a NavigableMap lets floorEntry find the
        // latest record not after a date.
        return new DataTables(LookupGenerator.generateDatedMap(CbsaWageIndexEntry::getCbsa, CbsaWageIndexEntry::getEffectiveDate, rows));
    }

    /**
     * The record in force on the date: null for an unknown CBSA or a date before its first record.
     */
    public CbsaWageIndexEntry getCbsaWageIndexEntry(String cbsa, LocalDate date) {
        var entries = cbsaWageIndexTable.get(cbsa);
        // Example: with records effective at the start of two fiscal years, a date between them
        // gets the first record, and a date before both gets null.
        var entry = entries == null ? null : entries.floorEntry(date);
        return entry == null ? null : entry.getValue();
    }
}
