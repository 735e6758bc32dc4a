/*
 * Implements the mapper contract by creating a new data object and copying eight fields
 * one-for-one from the table entry into it.
 */
package gov.garvalio.fiss.pricers.irf.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.irf.core.tables.CbsaWageIndexEntry;

public class CbsaWageIndexDataMapperImpl implements CbsaWageIndexDataMapper {

	@Override
	public CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry data) {
		// A null entry yields null rather than an empty object, so callers must null-check the
		// result.
		if (data == null) {
			return null;
		}
		// Each setter receives the getter of the same name, and no value is converted or
		// defaulted.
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
