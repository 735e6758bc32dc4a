/*
 * Builds a new API wage index data object from a table entry by copying each of its eight
 * properties through the matching getter and setter.
 */
package gov.garvalio.fiss.pricers.ipps.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.ipps.core.tables.CbsaWageIndexEntry;

public class CbsaWageIndexDataMapperImpl implements CbsaWageIndexDataMapper {

    @Override
    public CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry data) {
        // A null entry yields null rather than an empty object, so callers must check the result.
        if (data == null) {
            return null;
        }

        CbsaWageIndexData cbsaWageIndexData = new CbsaWageIndexData();

        // Each value is passed as the getter returns it, with no conversion or defaulting.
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
