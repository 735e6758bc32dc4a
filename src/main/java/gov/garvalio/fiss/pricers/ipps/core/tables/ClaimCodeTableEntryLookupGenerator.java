/*
 * Turns the yearly claim-codes CSV into a two-level grouping: first by reference name, then by
 * code type, with each leaf holding the list of codes.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ClaimCodeTableEntryLookupGenerator extends TableLookupGenerator<ClaimCodeTableEntry, Map<String, Map<ClaimCodeType, List<String>>>> {

    public ClaimCodeTableEntryLookupGenerator(CsvIngestionConfiguration csvIngestionConfiguration) {
        // Duplicate rows are kept, so a code can appear twice in one list. A row whose reference
        // name or code type is null makes groupingBy throw a NullPointerException.
        super(ClaimCodeTableEntry.class, "claim-codes", csvIngestionConfiguration,
                rows -> rows.stream().collect(Collectors.groupingBy(ClaimCodeTableEntry::getReferenceName,
                        Collectors.groupingBy(ClaimCodeTableEntry::getCodeType,
                                Collectors.mapping(ClaimCodeTableEntry::getCode, Collectors.toList())))));
    }
}
