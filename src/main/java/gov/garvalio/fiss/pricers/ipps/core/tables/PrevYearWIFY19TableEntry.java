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
 * Previous Year FY 2019 Wage Index specifically for calculating cover charges.
 *
 */
@Builder
@Jacksonized
@JsonPropertyOrder({PrevYearWIFY19TableEntry.Fields.PROVIDER, PrevYearWIFY19TableEntry.Fields.PREV_WAGE_INDEX})
@Getter
@Immutable
@FieldNameConstants(asEnum = false)
public class PrevYearWIFY19TableEntry {
    /**
     * Previous Year FY 2019 Wage Index specifically for calculating cover charges
     */
    @Digits(integer = 2, fraction = 4)
    private final BigDecimal prevWageIndex;
    /**
     * Provider - 6 character
     */
    @Pattern(regexp = "[A-Z0-9]{6}")
    private final String provider;
}
