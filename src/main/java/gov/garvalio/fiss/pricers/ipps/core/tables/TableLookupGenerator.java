/*
 * Pairs a configured CSV reader with a function that turns the parsed rows into a lookup
 * structure. Subclasses fix the row type, table name and lookup shape in their constructors.
 * Callers then call generate once for each pricer year.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import java.util.List;
import java.util.function.Function;

/**
 * Reads a table's CSV file, /ipps/{table}-{year}.csv, into its lookup.
 *
 * @param <T> the row type
 * @param <M> the lookup type
 */
public abstract class TableLookupGenerator<T, M> {

    private final CsvContentReader<T> reader;
    private final String table;
    private final Function<List<T>, M> lookup;

    protected TableLookupGenerator(Class<T> rowType, String table, CsvIngestionConfiguration csvIngestionConfiguration,
            Function<List<T>, M> lookup) {
        // The reader is built once, with header-row schema and ingestion settings, and is reused
        // for every year this generator reads.
        this.reader = new CsvContentReader<>(rowType).customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER)
                .applyConfiguration(csvIngestionConfiguration);
        this.table = table;
        this.lookup = lookup;
    }

    /**
     * For table "drgs" and year 2026, this reads /ipps/drgs-2026.csv.
     */
    public M generate(int pricerYear) {
        return read(table + "-" + pricerYear);
    }

    /**
     * Protected so that a subclass can read a file without the year suffix. The whole file is
     * parsed into a list before the lookup function runs.
     */
    protected M read(String name) {
        return lookup.apply(reader.read("/ipps/" + name + ".csv"));
    }
}
