/*
 * Loads the midnight table into a HashMap from MSA to its row. DataTables reads this table once
 * and shares it across all pricer years.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The midnight table is one file, /ipps/midnight.csv, for every year.
 */
public class MidnightTableEntryLookupGenerator extends TableLookupGenerator<MidnightTableEntry, Map<String, MidnightTableEntry>> {

    public MidnightTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        super(MidnightTableEntry.class, "midnight", csvIngestionConfiguration,
                rows -> LookupGenerator.generateMap(MidnightTableEntry::getMsa, Function.identity(), rows, HashMap::new));
    }

    /**
     * Calls read with the bare table name. This skips the year suffix that the inherited
     * generate(int) appends, which would otherwise look for a midnight-{year} file.
     */
    public Map<String, MidnightTableEntry> generate() {
        return read("midnight");
    }
}
