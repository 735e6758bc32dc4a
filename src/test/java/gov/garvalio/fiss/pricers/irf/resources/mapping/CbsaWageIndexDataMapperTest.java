/*
 * Checks that the mapper copies each field of a wage-index table entry unchanged into the API's
 * CbsaWageIndexData, and that it returns null for a null entry.
 */
package gov.garvalio.fiss.pricers.irf.resources.mapping;

import static org.assertj.core.api.Assertions.assertThat;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.irf.core.tables.CbsaWageIndexEntry;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class CbsaWageIndexDataMapperTest {

    @Test
    void mapsEntryToWageIndexData() {
        // Every field is set, including size and rural floor, so a field the mapper dropped would
        // show up as null in the check.
        CbsaWageIndexEntry entry = new CbsaWageIndexEntry();
        entry.setCbsa("16974");
        entry.setEffectiveDate(LocalDate.of(2025, 10, 1));
        entry.setGeographicWageIndex(new BigDecimal("1.0398"));
        entry.setRuralFloorWageIndex(new BigDecimal("0.8800"));
        entry.setSize("L");
        entry.setName("CHICAGO-NAPERVILLE-EVANSTON, IL");

        CbsaWageIndexData data = CbsaWageIndexDataMapper.INSTANCE.mapToCbsaWageIndexData(entry);

        // AssertJ compares with equals here, and BigDecimal equality counts scale, so the wage
        // indexes must keep their four decimals.
        assertThat(data).extracting(CbsaWageIndexData::getCbsa, CbsaWageIndexData::getEffectiveDate,
                CbsaWageIndexData::getGeographicWageIndex, CbsaWageIndexData::getRuralFloorWageIndex,
                CbsaWageIndexData::getSize, CbsaWageIndexData::getName)
                .containsExactly("16974", LocalDate.of(2025, 10, 1), new BigDecimal("1.0398"), new BigDecimal("0.8800"),
                        "L", "CHICAGO-NAPERVILLE-EVANSTON, IL");
        assertThat(CbsaWageIndexDataMapper.INSTANCE.mapToCbsaWageIndexData(null)).isNull();
    }
}
