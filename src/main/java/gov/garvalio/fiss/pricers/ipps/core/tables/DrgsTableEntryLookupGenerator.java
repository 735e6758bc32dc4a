/*
 * Builds the yearly DRG lookup from the drgs CSV, keyed by DRG code and then by effective date.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;
import gov.garvalio.fiss.pricers.ipps.api.v1.DrgsTableEntry;

import java.time.LocalDate;
import java.util.Map;
import java.util.NavigableMap;

public class DrgsTableEntryLookupGenerator extends TableLookupGenerator<DrgsTableEntry, Map<String, NavigableMap<LocalDate, DrgsTableEntry>>> {

    public DrgsTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // Keys are stored exactly as the file gives them, while getDrgsEntry pads each query to
        // three characters. A code shorter than three characters in the file is therefore never
        // found.
        super(DrgsTableEntry.class, "drgs", csvIngestionConfiguration,
                rows -> LookupGenerator.generateDatedMap(DrgsTableEntry::getDrg, DrgsTableEntry::getEffectiveDate, rows));
    }
}
