/*
 * Builds the yearly out-migration lookup keyed by county and then by the row's start date.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.time.LocalDate;
import java.util.Map;
import java.util.NavigableMap;

public class OutMigrationTableEntryLookupGenerator extends TableLookupGenerator<OutMigrationTableEntry, Map<String, NavigableMap<LocalDate, OutMigrationTableEntry>>> {

    public OutMigrationTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // Start date is the date key here, not an effective date. getOutMigrationEntry compares it
        // against the fiscal-year start and rejects rows that began earlier.
        super(OutMigrationTableEntry.class, "out-migration", csvIngestionConfiguration,
                rows -> LookupGenerator.generateDatedMap(OutMigrationTableEntry::getCounty, OutMigrationTableEntry::getStartDate, rows));
    }
}
