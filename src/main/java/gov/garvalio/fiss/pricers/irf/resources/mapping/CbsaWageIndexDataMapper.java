/*
 * Declares the MapStruct contract that turns a wage index table entry into the shared API wage
 * index data object.
 */
package gov.garvalio.fiss.pricers.irf.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.irf.core.tables.CbsaWageIndexEntry;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface CbsaWageIndexDataMapper {

	/**
	 * Mappers.getMapper resolves this by loading the class named after this interface plus the
	 * Impl suffix.
	 */
	CbsaWageIndexDataMapper INSTANCE = Mappers.getMapper(CbsaWageIndexDataMapper.class);

	CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry entry);

}
