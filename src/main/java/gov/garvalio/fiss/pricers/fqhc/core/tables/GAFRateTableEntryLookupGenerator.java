package gov.garvalio.fiss.pricers.fqhc.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;
import gov.garvalio.fiss.pricers.fqhc.core.tables.GAFRateTableEntry.GAFRateKey;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import lombok.extern.slf4j.Slf4j;

/**
 * Builds the locality and effective-date lookup for the GAF table.
 */
@Slf4j
public class GAFRateTableEntryLookupGenerator {

    private final CsvContentReader<GAFRateTableEntry> contentProvider;

    public GAFRateTableEntryLookupGenerator(final CsvIngestionConfiguration csvIngestionConfiguration) {
        this.contentProvider = (new CsvContentReader<>(GAFRateTableEntry.class))
            .customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER);
        // Validation stays on unless the ingestion configuration turns it off.
        if (!csvIngestionConfiguration.isValidationEnabled()) {
            contentProvider.disableValidation();
        }
    }

    /**
     * Keys sort by locality, then effective date, so the floor entry of a locality and service
     * date is the factor in force that day when it has the same locality.
     */
    public NavigableMap<GAFRateKey, BigDecimal> generate(final String csvFilename) {
        List<GAFRateTableEntry> content = contentProvider.read(csvFilename);
        return LookupGenerator.generateMap(entry -> new GAFRateKey(entry.getCarrierLocality(), entry.getEffectiveDate()),
                GAFRateTableEntry::getGeographicalAdjFactor, content,
                () -> new TreeMap<>(Comparator.comparing(GAFRateKey::getCarrierLocality).thenComparing(GAFRateKey::getServiceDate)));
    }
}
