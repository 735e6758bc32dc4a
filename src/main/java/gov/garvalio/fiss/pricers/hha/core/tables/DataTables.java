/*
 * Holds each year's HRG and CBSA wage-index rows, keyed by code and then by effective date, so a
 * lookup yields the latest row in effect on a date. loadDataTables fills a static registry once
 * per supported year. forYear returns null until then, and for any year not loaded.
 */
package gov.garvalio.fiss.pricers.hha.core.tables;

import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;
import gov.garvalio.fiss.pricers.common.csv.CsvContentReader;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.csv.LookupGenerator;
import gov.garvalio.fiss.pricers.hha.HhaPricerConfiguration;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.function.Function;

import lombok.AllArgsConstructor;

/**
 * The reference tables of one calendar year, read from /hha/YEAR/hrg.csv and /hha/YEAR/cbsa.csv.
 */
@AllArgsConstructor
public class DataTables {

	private static final Map<Integer, DataTables> TABLES_BY_YEAR = new HashMap<>();

	private final Map<String, NavigableMap<LocalDate, HrgEntry>> hrgTable;
	private final Map<String, NavigableMap<LocalDate, BasicCbsaWageIndexEntry>> cbsaTable;

	public static void loadDataTables(HhaPricerConfiguration configuration) {
		CsvIngestionConfiguration csv = configuration.getCsvIngestionConfiguration();
		// Each year reads its own folder; loading a year again replaces its earlier tables.
		for (int year : configuration.getSupportedYears()) {
			String folder = "/hha/" + year + "/";
			TABLES_BY_YEAR.put(year, new DataTables(
					read(HrgEntry.class, folder + "hrg.csv", csv, HrgEntry::getCode, HrgEntry::getEffectiveDate),
					read(BasicCbsaWageIndexEntry.class, folder + "cbsa.csv", csv,
							BasicCbsaWageIndexEntry::getCbsa, BasicCbsaWageIndexEntry::getEffectiveDate)));
		}
	}

	public static DataTables forYear(int year) {
		// Returns null for a year that loadDataTables did not load.
		return TABLES_BY_YEAR.get(year);
	}

	/** The HRG row in force on the date, or null when the code has none. */
	public HrgEntry getHrgEntry(String code, LocalDate date) {
		return inForce(hrgTable, code, date);
	}

	/** The wage-index row in force on the date, or null when the CBSA has none. */
	public BasicCbsaWageIndexEntry getCbsaEntry(String cbsa, LocalDate date) {
		return inForce(cbsaTable, cbsa, date);
	}

	private static <T> Map<String, NavigableMap<LocalDate, T>> read(Class<T> type, String file,
			CsvIngestionConfiguration csv, Function<T, String> key, Function<T, LocalDate> date) {
		// The result maps each key to its rows ordered by effective date, which inForce searches
		// by date.
		return LookupGenerator.generateDatedMap(key, date, new CsvContentReader<>(type)
				.customizeSchema(CsvContentReader.HEADER_ROW_CUSTOMIZER).applyConfiguration(csv).read(file));
	}

	private static <T> T inForce(Map<String, NavigableMap<LocalDate, T>> table, String key, LocalDate date) {
		// floorEntry takes the row with the latest effective date on or before the date. With rows
		// effective in January and July, a March date gets the January row, while a date before
		// January, like an unknown key, gives null.
		return Optional.ofNullable(table.get(key)).map(rows -> rows.floorEntry(date)).map(Map.Entry::getValue).orElse(null);
	}
}
