/*
 * Loads the yearly ratex CSV into a HashMap keyed by a RatexKey that RatexKey.fromRatex derives
 * from each row.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class RatexTableEntryLookupGenerator extends TableLookupGenerator<RatexTableEntry, Map<RatexTableEntry.RatexKey, RatexTableEntry>> {

    public RatexTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // getRatexIndex builds a key from table, scope and the large-urban flag; it finds a row
        // only when that key equals one derived here.
        super(RatexTableEntry.class, "ratex", csvIngestionConfiguration,
                rows -> LookupGenerator.generateMap(RatexTableEntry.RatexKey::fromRatex, Function.identity(), rows, HashMap::new));
    }
}
