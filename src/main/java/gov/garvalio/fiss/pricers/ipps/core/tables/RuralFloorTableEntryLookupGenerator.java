/*
 * Loads the yearly rural-floor CSV into a HashMap from CBSA to its row, with no effective dates.
 * DataTables.getRuralFloorIndex reads this map.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class RuralFloorTableEntryLookupGenerator extends TableLookupGenerator<RuralFloorTableEntry, Map<String, RuralFloorTableEntry>> {

    public RuralFloorTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        super(RuralFloorTableEntry.class, "rural-floor", csvIngestionConfiguration,
                rows -> LookupGenerator.generateMap(RuralFloorTableEntry::getCbsa, Function.identity(), rows, HashMap::new));
    }
}
