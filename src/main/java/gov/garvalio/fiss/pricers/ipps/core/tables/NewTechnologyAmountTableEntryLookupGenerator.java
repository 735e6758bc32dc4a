/*
 * Loads the yearly new-technology CSV into a HashMap from technology name to its row.
 * DataTables.getNewTechnologyAmount searches that map with the name it calls the reference name.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class NewTechnologyAmountTableEntryLookupGenerator extends TableLookupGenerator<NewTechnologyAmountTableEntry, Map<String, NewTechnologyAmountTableEntry>> {

    public NewTechnologyAmountTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // Lookup is an exact string match, so a query must carry the name exactly as the file
        // spells it.
        super(NewTechnologyAmountTableEntry.class, "new-technology", csvIngestionConfiguration,
                rows -> LookupGenerator.generateMap(NewTechnologyAmountTableEntry::getTechnologyName, Function.identity(), rows, HashMap::new));
    }
}
