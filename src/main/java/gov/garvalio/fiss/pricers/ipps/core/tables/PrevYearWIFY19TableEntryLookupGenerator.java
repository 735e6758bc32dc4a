/*
 * Loads the yearly prev-year-wage-index CSV into a HashMap keyed by provider.
 * DataTables.getPrevWageIndex searches it by provider number.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PrevYearWIFY19TableEntryLookupGenerator extends TableLookupGenerator<PrevYearWIFY19TableEntry, Map<String, PrevYearWIFY19TableEntry>> {

    public PrevYearWIFY19TableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // No date is part of the key, so each provider maps to a single row for the year.
        super(PrevYearWIFY19TableEntry.class, "prev-year-wage-index", csvIngestionConfiguration,
                rows -> LookupGenerator.generateMap(PrevYearWIFY19TableEntry::getProvider, Function.identity(), rows, HashMap::new));
    }
}
