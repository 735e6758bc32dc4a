/*
 * Holds every lookup table the pricer needs for one pricer year and keeps one instance per
 * supported year in a static registry. loadDataTables builds those instances from CSV-backed
 * generators and must run before forYear can return anything. The midnight table is generated once
 * and shared by every year, while every other table is generated per year. Date-keyed tables
 * return the latest entry dated on or before the requested date. The claim code helpers all build
 * on getClaimCodes, so an unknown reference name or code type behaves as an empty code list.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.common.util.LocalDateUtils;
import gov.garvalio.fiss.pricers.ipps.IppsPricerConfiguration;
import gov.garvalio.fiss.pricers.ipps.api.v1.DrgsTableEntry;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

public class DataTables {
  /**
   * ConcurrentHashMap lets forYear read safely on other threads while loadDataTables is still
   * filling in years.
   */
  private static final Map<Integer, DataTables> YEAR_LOOKUP = new ConcurrentHashMap<>();

  @Getter private final Map<String, NavigableMap<LocalDate, CbsaWageIndexEntry>> cbsaTable;
  @Getter private final Map<String, NavigableMap<LocalDate, DrgsTableEntry>> drgsTable;
  private final Map<String, MidnightTableEntry> midnightTable;
  private final Map<String, Map<ClaimCodeType, List<String>>> claimCodeTable;
  @Getter
  private final Map<String, NewTechnologyAmountTableEntry> newTechnologyAmountTable;
  private final Map<String, NavigableMap<LocalDate, OutMigrationTableEntry>> outMigrationTable;
  private final Map<String, PrevYearWIFY19TableEntry> prevYearWIFY19Table;
  private final Map<RatexTableEntry.RatexKey, RatexTableEntry> ratexTable;
  private final Map<String, RuralFloorTableEntry> ruralFloorTable;

  public DataTables(
      Map<String, NavigableMap<LocalDate, CbsaWageIndexEntry>> cbsaTable,
      Map<String, NavigableMap<LocalDate, DrgsTableEntry>> drgsTable,
      Map<String, MidnightTableEntry> midnightTable,
      Map<String, Map<ClaimCodeType, List<String>>> claimCodeTable,
      Map<String, NewTechnologyAmountTableEntry> newTechnologyAmountTable,
      Map<String, NavigableMap<LocalDate, OutMigrationTableEntry>> outMigrationTable,
      Map<String, PrevYearWIFY19TableEntry> prevYearWIFY19Table,
      Map<RatexTableEntry.RatexKey, RatexTableEntry> ratexTable,
      Map<String, RuralFloorTableEntry> ruralFloorTable) {
    this.cbsaTable = cbsaTable;
    this.drgsTable = drgsTable;
    this.midnightTable = midnightTable;
    this.claimCodeTable = claimCodeTable;
    this.newTechnologyAmountTable = newTechnologyAmountTable;
    this.outMigrationTable = outMigrationTable;
    this.prevYearWIFY19Table = prevYearWIFY19Table;
    this.ratexTable = ratexTable;
    this.ruralFloorTable = ruralFloorTable;
  }

  /**
   * Returns null for any year that loadDataTables has not loaded.
   */
  public static DataTables forYear(int pricerYear) {
    return YEAR_LOOKUP.get(pricerYear);
  }

  /**
   * Calling this again regenerates each supported year and replaces that year's earlier instance,
   * while years not in the configuration keep whatever was stored before.
   */
  public static void loadDataTables(IppsPricerConfiguration pricerConfiguration) {
    CsvIngestionConfiguration csvIngestionConfiguration = pricerConfiguration.getCsvIngestionConfiguration();
    // Built outside the loop because it takes no year, so the same map object is placed in every
    // year's instance.
    var midnightTable = new MidnightTableEntryLookupGenerator(csvIngestionConfiguration).generate();
    var cbsaLookupGenerator = new CbsaWageIndexLookupGenerator(csvIngestionConfiguration);
    var drgsLookupGenerator = new DrgsTableEntryLookupGenerator(csvIngestionConfiguration);
    var claimCodeLookupGenerator = new ClaimCodeTableEntryLookupGenerator(csvIngestionConfiguration);
    var newTechnologyAmountLookupGenerator =
        new NewTechnologyAmountTableEntryLookupGenerator(csvIngestionConfiguration);
    var outMigrationLookupGenerator = new OutMigrationTableEntryLookupGenerator(csvIngestionConfiguration);
    var prevYearWIFY19LookupGenerator = new PrevYearWIFY19TableEntryLookupGenerator(csvIngestionConfiguration);
    var ratexLookupGenerator = new RatexTableEntryLookupGenerator(csvIngestionConfiguration);
    var ruralFloorLookupGenerator = new RuralFloorTableEntryLookupGenerator(csvIngestionConfiguration);
    for (int pricerYear : pricerConfiguration.getSupportedYears()) {
      YEAR_LOOKUP.put(
          pricerYear,
          new DataTables(
              cbsaLookupGenerator.generate(pricerYear),
              drgsLookupGenerator.generate(pricerYear),
              midnightTable,
              claimCodeLookupGenerator.generate(pricerYear),
              newTechnologyAmountLookupGenerator.generate(pricerYear),
              outMigrationLookupGenerator.generate(pricerYear),
              prevYearWIFY19LookupGenerator.generate(pricerYear),
              ratexLookupGenerator.generate(pricerYear),
              ruralFloorLookupGenerator.generate(pricerYear)));
    }
  }

  public CbsaWageIndexEntry getCbsaWageIndexEntry(String cbsa, LocalDate effectiveDate) {
    var entries = cbsaTable.get(cbsa);
    if (entries != null) {
      // floorEntry picks the latest entry dated on or before the effective date and yields null
      // when every entry is later.
      Map.Entry<LocalDate, CbsaWageIndexEntry> entry = entries.floorEntry(effectiveDate);
      return null == entry ? null : entry.getValue();
    }
    return null;
  }

  public DrgsTableEntry getDrgsEntry(String code, LocalDate effectiveDate) {
    // Pads the code to three characters with leading zeros, so "7" looks up "007" while "123" and
    // longer codes pass through unchanged.
    NavigableMap<LocalDate, DrgsTableEntry> entries =
        drgsTable.get(StringUtils.leftPad(code, 3, "0"));
    if (entries != null) {
      Map.Entry<LocalDate, DrgsTableEntry> entry = entries.floorEntry(effectiveDate);
      return null == entry ? null : entry.getValue();
    }
    return null;
  }

  public MidnightTableEntry getMidnightEntry(String msa) {
    return midnightTable.get(msa);
  }

  public NewTechnologyAmountTableEntry getNewTechnologyAmount(String referenceName) {
    return newTechnologyAmountTable.get(referenceName);
  }

  /**
   * When the reference name or code type is absent, this returns a new empty list, so callers
   * never need a null check.
   */
  public List<String> getClaimCodes(String referenceName, ClaimCodeType codeType) {
    final var codeTypeReference = claimCodeTable.get(referenceName);
    if (null != codeTypeReference) {
      return codeTypeReference.getOrDefault(codeType, new ArrayList<>());
    }
    return new ArrayList<>();
  }

  /**
   * Counts every provided code that is in the reference list, duplicates included, skipping null
   * entries and treating a null list as empty. With reference ["A1"] and provided ["A1", "A1",
   * "B2"], the result is 2.
   */
  public int countMatchingCodes(
      String referenceName, ClaimCodeType codeType, List<String> providedCodes) {
    final var referenceCodes = getClaimCodes(referenceName, codeType);
    return (int)
        Optional.ofNullable(providedCodes).orElseGet(ArrayList::new).stream()
            .filter(Objects::nonNull)
            .filter(referenceCodes::contains)
            .count();
  }

  /**
   * Removes duplicates before matching, so reference ["A1"] with provided ["A1", "A1", "B2"] gives
   * 1 instead of 2.
   */
  public int countMatchingCodesNoDuplicates(
      String referenceName, ClaimCodeType codeType, List<String> providedCodes) {
    final var referenceCodes = getClaimCodes(referenceName, codeType);
    return (int)
        Optional.ofNullable(providedCodes).orElseGet(ArrayList::new).stream()
            .filter(Objects::nonNull)
            .collect(Collectors.toSet())
            .stream()
            .filter(referenceCodes::contains)
            .count();
  }

  /**
   * Returns true once any non-null provided code is in the reference list, and false for a null or
   * empty list.
   */
  public boolean codesMatch(
      String referenceName, ClaimCodeType codeType, List<String> providedCodes) {
    final var referenceCodes = getClaimCodes(referenceName, codeType);
    return Optional.ofNullable(providedCodes).orElseGet(ArrayList::new).stream()
        .filter(Objects::nonNull)
        .anyMatch(referenceCodes::contains);
  }

  public boolean codesMatchAll(
      String referenceName, ClaimCodeType codeType, List<String> providedCodes) {

    // Chooses every table key that begins with the given text, so "AB" selects both "AB1" and
    // "AB2".
    final var referenceNames =
        claimCodeTable.keySet().stream()
            .filter(k -> k.startsWith(referenceName))
            .collect(Collectors.toList());
    // Every chosen reference name needs at least one provided code that matches. If no key has the
    // prefix, the stream is empty and allMatch returns true.
    return referenceNames.stream()
        .allMatch(rn -> codesMatch(rn, codeType, providedCodes));
  }

  public OutMigrationTableEntry getOutMigrationEntry(
      String county, LocalDate dischargeDate, LocalDate fyBeginDate) {
    NavigableMap<LocalDate, OutMigrationTableEntry> entries = outMigrationTable.get(county);
    if (entries == null) {
      return null;
    }

    // Takes the entry in effect on the discharge date, that is, the latest one dated on or before
    // it.
    Map.Entry<LocalDate, OutMigrationTableEntry> entry = entries.floorEntry(dischargeDate);
    // An entry that took effect before the fiscal year began is rejected, and the result is null
    // instead of the older value.
    if (null != entry && LocalDateUtils.isAfterOrEqual(entry.getKey(), fyBeginDate)) {
      return entry.getValue();
    }
    return null;
  }

  public PrevYearWIFY19TableEntry getPrevWageIndex(String providerNumber) {
    return prevYearWIFY19Table.get(providerNumber);
  }

  public RatexTableEntry getRatexIndex(
      String table, RatexTableEntry.Scope scope, boolean isLargeUrban) {
    // The key joins all three arguments, so a lookup succeeds only when the table name, scope and
    // large-urban flag all match one stored key.
    return ratexTable.get(new RatexTableEntry.RatexKey(table, scope, isLargeUrban));
  }

  public RuralFloorTableEntry getRuralFloorIndex(String cbsa) {
    return ruralFloorTable.get(cbsa);
  }
}
