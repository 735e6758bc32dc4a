/*
 * Reads the add-on rate CSV and turns its rows into a date-ordered map of rate values. The
 * constructor prepares one reader, with a header-row schema and row validation set by the csv
 * settings, and generate reuses it for whichever file name it is given.
 */
package gov.garvalio.fiss.pricers.fqhc.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import lombok.extern.slf4j.Slf4j;

/**
 * Builds the effective-date lookup for the add-on rate table.
 */
@Slf4j
public class AddOnRateTableEntryLookupGenerator {

    private final CsvContentReader<AddOnRateTableEntry> contentProvider;

    public AddOnRateTableEntryLookupGenerator(final CsvIngestionConfiguration csvIngestionConfiguration) {
        this.contentProvider = (new CsvContentReader<>(AddOnRateTableEntry.class))
            .customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER);
        // Validation stays on unless the csv settings turn it off.
        if (!csvIngestionConfiguration.isValidationEnabled()) {
            contentProvider.disableValidation();
        }
    }

    public NavigableMap<LocalDate, BigDecimal> generate(final String csvFilename) {
        List<AddOnRateTableEntry> content = contentProvider.read(csvFilename);
        // A TreeMap sorted by effective date, so floorEntry of a service date gives the rate of
        // the latest row effective on or before it, and null before the first row; rows sharing a
        // date keep the one read last.
        return LookupGenerator.generateMap(AddOnRateTableEntry::getEffectiveDate,
                AddOnRateTableEntry::getRateValue, content, TreeMap::new);
    }
}
