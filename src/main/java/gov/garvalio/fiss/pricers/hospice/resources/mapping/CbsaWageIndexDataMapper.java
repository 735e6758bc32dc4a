/*
 * Declares a MapStruct mapper that copies a hospice CbsaWageIndexEntry into the common
 * CbsaWageIndexData type.
 */
package gov.garvalio.fiss.pricers.hospice.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.hospice.core.tables.CbsaWageIndexEntry;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * A rules mapper for converting CbsaWageIndexEntry to CbsaWageIndexData
 */
@Mapper
public interface CbsaWageIndexDataMapper
{
    /**
     * MapStruct's getMapper loads the class named CbsaWageIndexDataMapperImpl, so this shared
     * instance is that implementation.
     */
    CbsaWageIndexDataMapper INSTANCE = Mappers.getMapper(CbsaWageIndexDataMapper.class);

    CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry data);
}
