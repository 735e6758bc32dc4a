package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;
import lombok.extern.jackson.Jacksonized;

/**
 * Out Migration Table entry.
 *
 */
@Builder
@Jacksonized
@JsonPropertyOrder({OutMigrationTableEntry.Fields.COUNTY, OutMigrationTableEntry.Fields.ADJUSTMENT_FACTOR, OutMigrationTableEntry.Fields.START_DATE})
@Getter
@Immutable
@FieldNameConstants(asEnum = false)
public class OutMigrationTableEntry {

    /**
     * Out-Migration adjustment used for this county
     */
    @Digits(integer = 1, fraction = 4)
    private final BigDecimal adjustmentFactor;
    /**
     * County (5 digits):
     * Note: The first two digits are the State Code while the last three digits are the County Code
     */
    @Pattern(regexp = "\\d{5}")
    private final String county;
    /**
     * Start Date – year,month, and day of the initial start date of the table
     */
    private final LocalDate startDate;
}
