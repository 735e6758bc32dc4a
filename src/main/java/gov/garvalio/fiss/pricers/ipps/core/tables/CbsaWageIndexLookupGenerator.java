/*
 * Builds the IPPS wage-index lookup from the yearly cbsa CSV. Rows are keyed by CBSA code and then
 * by effective date, giving the per-CBSA date map that DataTables searches with floorEntry to find
 * the row in force.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.time.LocalDate;
import java.util.Map;
import java.util.NavigableMap;

public class CbsaWageIndexLookupGenerator extends TableLookupGenerator<CbsaWageIndexEntry, Map<String, NavigableMap<LocalDate, CbsaWageIndexEntry>>> {

    public CbsaWageIndexLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        super(CbsaWageIndexEntry.class, "cbsa", csvIngestionConfiguration,
                rows -> LookupGenerator.generateDatedMap(CbsaWageIndexEntry::getCbsa, CbsaWageIndexEntry::getEffectiveDate, rows));
    }
}
