/*
 * Implements the mapper by building a new CbsaWageIndexData and copying eight properties from a
 * CbsaWageIndexEntry, each through its matching getter and setter. Properties the target has
 * beyond these eight are left at their defaults.
 */
package gov.garvalio.fiss.pricers.hospice.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.hospice.core.tables.CbsaWageIndexEntry;

public class CbsaWageIndexDataMapperImpl implements CbsaWageIndexDataMapper {

    @Override
    public CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry data) {
        // A null entry yields null rather than an empty CbsaWageIndexData, so callers see the
        // absence directly.
        if (data == null) {
            return null;
        }

        CbsaWageIndexData cbsaWageIndexData = new CbsaWageIndexData();

        cbsaWageIndexData.setCbsa(data.getCbsa());
        cbsaWageIndexData.setEffectiveDate(data.getEffectiveDate());
        cbsaWageIndexData.setGeographicWageIndex(data.getGeographicWageIndex());
        cbsaWageIndexData.setImputedFloorWageIndex(data.getImputedFloorWageIndex());
        cbsaWageIndexData.setName(data.getName());
        cbsaWageIndexData.setReclassifiedWageIndex(data.getReclassifiedWageIndex());
        cbsaWageIndexData.setRuralFloorWageIndex(data.getRuralFloorWageIndex());
        cbsaWageIndexData.setSize(data.getSize());

        return cbsaWageIndexData;
    }
}
