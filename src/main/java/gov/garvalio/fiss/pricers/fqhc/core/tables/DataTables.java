/*
 * Loads five effective-dated rate tables from CSV resources in the constructor. For a carrier
 * locality and service date, it answers the values in force that day as one DailyRates. Only the
 * GAF table is keyed by locality and date, so its lookup also checks the locality of the entry it
 * finds.
 */
package gov.garvalio.fiss.pricers.fqhc.core.tables;

import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;
import gov.garvalio.fiss.pricers.fqhc.core.daily.DailyRates;
import gov.garvalio.fiss.pricers.fqhc.core.tables.GAFRateTableEntry.GAFRateKey;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;
import java.util.NavigableMap;

/**
 * The FQHC rate tables. Every table is effective-dated, so one set serves every year.
 */
public class DataTables {

    private final NavigableMap<LocalDate, BigDecimal> paymentRates;
    private final NavigableMap<LocalDate, BigDecimal> addOnRates;
    private final NavigableMap<LocalDate, BigDecimal> iopRatesLte3;
    private final NavigableMap<LocalDate, BigDecimal> iopRatesGte4;
    private final NavigableMap<GAFRateKey, BigDecimal> gafRates;

    /**
     * Each table is read once here, so lookups use only the in-memory maps.
     */
    public DataTables(CsvIngestionConfiguration csvIngestionConfiguration) {
        paymentRates = new PaymentRateTableEntryLookupGenerator(csvIngestionConfiguration).generate("/fqhc/payment-rates.csv");
        addOnRates = new AddOnRateTableEntryLookupGenerator(csvIngestionConfiguration).generate("/fqhc/add-on-rates.csv");
        iopRatesLte3 = new IopPaymentRateLte3TableEntryLookupGenerator(csvIngestionConfiguration).generate("/fqhc/iop-rates-lte3.csv");
        iopRatesGte4 = new IopPaymentRateGte4TableEntryLookupGenerator(csvIngestionConfiguration).generate("/fqhc/iop-rates-gte4.csv");
        gafRates = new GAFRateTableEntryLookupGenerator(csvIngestionConfiguration).generate("/fqhc/gaf-rates.csv");
    }

    /**
     * The rates in force on the date, and the GAF of the locality; a value is null where its table
     * has no row in force.
     */
    public DailyRates dailyRates(String carrierLocality, LocalDate serviceDate) {
        // GAFRateTableEntryLookupGenerator sorts keys by locality, then date. When this locality
        // has no row on or before the date, the floor can land on another locality's last row, and
        // the equals check below turns that into null.
        Map.Entry<GAFRateKey, BigDecimal> gaf = gafRates.floorEntry(new GAFRateKey(carrierLocality, serviceDate));
        return new DailyRates(inForce(paymentRates, serviceDate), inForce(addOnRates, serviceDate),
                inForce(iopRatesLte3, serviceDate), inForce(iopRatesGte4, serviceDate),
                gaf != null && gaf.getKey().getCarrierLocality().equals(carrierLocality) ? gaf.getValue() : null);
    }

    private static BigDecimal inForce(NavigableMap<LocalDate, BigDecimal> rates, LocalDate serviceDate) {
        // floorEntry gives the row with the latest effective date not after the service date, and
        // null when every row starts later.
        Map.Entry<LocalDate, BigDecimal> entry = rates.floorEntry(serviceDate);
        return entry == null ? null : entry.getValue();
    }
}
