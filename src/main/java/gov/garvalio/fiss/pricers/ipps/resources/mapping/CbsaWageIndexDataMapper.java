/*
 * Declares the conversion from a CBSA wage index table entry to the shared API wage index data.
 */
package gov.garvalio.fiss.pricers.ipps.resources.mapping;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.ipps.core.tables.CbsaWageIndexEntry;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface CbsaWageIndexDataMapper {
    /**
     * Mappers.getMapper loads the implementation class named after this interface plus an Impl
     * suffix.
     */
    CbsaWageIndexDataMapper INSTANCE = Mappers.getMapper(CbsaWageIndexDataMapper.class);

    CbsaWageIndexData mapToCbsaWageIndexData(CbsaWageIndexEntry data);
}
