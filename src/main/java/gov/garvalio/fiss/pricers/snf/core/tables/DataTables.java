package gov.garvalio.fiss.pricers.snf.core.tables;

import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;
import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.function.Function;

/**
 * The reference tables of one year of SNF rules: the CBSA wage indexes (shared by the years and
 * effective-dated), the PDPM component rates and the non-therapy ancillary rates.
 */
public class DataTables {

    /**
     * A PDPM rate component, with the position in the HIPPS code of the letter of its group.
     */
    public enum Component {
        PT(0), OT(0), SLP(1), NURSING(2), NTA(3);

        private final int hippsPosition;

        Component(int hippsPosition) {
            this.hippsPosition = hippsPosition;
        }
    }

    private final Map<String, NavigableMap<LocalDate, BasicCbsaWageIndexEntry>> cbsaWageIndexes;
    private final Map<String, ComponentRateEntry> componentRates;
    private final Map<String, NonTherapyAncillaryRateEntry> nonTherapyAncillaryRates;

    public DataTables(CsvIngestionConfiguration csvIngestionConfiguration, int year) {
        cbsaWageIndexes = LookupGenerator.generateDatedMap(BasicCbsaWageIndexEntry::getCbsa,
                BasicCbsaWageIndexEntry::getEffectiveDate,
                read(BasicCbsaWageIndexEntry.class, "/snf/cbsa-wage-index.csv", csvIngestionConfiguration));
        componentRates = LookupGenerator.generateMap(row -> row.getRegion() + row.getComponent() + row.getGroup(),
                Function.identity(),
                read(ComponentRateEntry.class, "/snf/" + year + "/component-rates.csv", csvIngestionConfiguration),
                HashMap::new);
        nonTherapyAncillaryRates = LookupGenerator.generateMap(row -> row.getRegion() + Component.NTA + row.getGroup(),
                Function.identity(),
                read(NonTherapyAncillaryRateEntry.class, "/snf/" + year + "/nta-rates.csv", csvIngestionConfiguration),
                HashMap::new);
    }

    private static <T> List<T> read(Class<T> type, String file, CsvIngestionConfiguration csvIngestionConfiguration) {
        return new CsvContentReader<>(type).customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER)
                .applyConfiguration(csvIngestionConfiguration).read(file);
    }

    /**
     * @return the CBSA's wage-index row in force on the date, or null when there is none
     */
    public BasicCbsaWageIndexEntry getCbsaWageIndex(String cbsa, LocalDate date) {
        NavigableMap<LocalDate, BasicCbsaWageIndexEntry> rows = cbsaWageIndexes.get(cbsa);
        Map.Entry<LocalDate, BasicCbsaWageIndexEntry> row = rows == null ? null : rows.floorEntry(date);
        return row == null ? null : row.getValue();
    }

    /**
     * @return the per-diem rate of the component's group named in the HIPPS code, or null when the
     *         group is not in the tables
     */
    public BigDecimal getRate(Component component, String hippsCode, boolean rural, boolean qualityAdjusted) {
        String key = (rural ? "RURAL" : "URBAN") + component + hippsCode.charAt(component.hippsPosition);
        if (component == Component.NTA) {
            NonTherapyAncillaryRateEntry row = nonTherapyAncillaryRates.get(key);
            return row == null ? null : qualityAdjusted ? row.getQualityAdjustedRate() : row.getRate();
        }
        ComponentRateEntry row = componentRates.get(key);
        return row == null ? null : qualityAdjusted ? row.getQualityAdjustedRate() : row.getRate();
    }
}
