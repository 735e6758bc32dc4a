package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;
import lombok.extern.jackson.Jacksonized;

/**
 * CBSA Wage Index used to compute the rural floor.
 *
 */
@Builder
@Jacksonized
@JsonPropertyOrder({RuralFloorTableEntry.Fields.CBSA, RuralFloorTableEntry.Fields.WAGE_INDEX})
@Getter
@Immutable
@FieldNameConstants(asEnum = false)
public class RuralFloorTableEntry {
    /**
     * CBSA
     */
    @Pattern(regexp = "\\d{2}|\\d{5}")
    private final String cbsa;
    /**
     * CBSA Geographic Wage Index
     */
    @Digits(integer = 2, fraction = 4)
    private final BigDecimal wageIndex;
}
