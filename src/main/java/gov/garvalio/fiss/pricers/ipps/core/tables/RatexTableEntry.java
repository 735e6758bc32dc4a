/*
 * Holds one immutable rate-of-increase row that Jackson builds through the Lombok builder.
 * RatexKey reduces a row to its table, scope and large-urban flag, giving a value key that
 * compares by content. copyBuilder seeds a builder from an existing row so a changed copy can be
 * made. Scope ties each constant to a short reference name used both in JSON and by fromReference.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.Value;
import lombok.experimental.FieldNameConstants;
import lombok.extern.jackson.Jacksonized;
import lombok.val;

/**
 * Rate of Increase Table entry.
 *
 */
@Builder
@Jacksonized
@JsonPropertyOrder({RatexTableEntry.Fields.TABLE_NUMBER, RatexTableEntry.Fields.SCOPE, RatexTableEntry.Fields.LARGE_URBAN, RatexTableEntry.Fields.REG_LABOR, RatexTableEntry.Fields.REG_N_LABOR})
@Getter
@Immutable
@FieldNameConstants(asEnum = false)
public class RatexTableEntry {
    // Must be "tab" followed by digits, for example "tab12".
    @Pattern(regexp = "tab\\d+")
    private final String tableNumber;
    private final Scope scope;
    // Coded 1 or 2, and only 1 reads as large urban in isLargeUrban.
    @Max(2)
    @Min(1)
    private final int largeUrban;
    @Digits(integer = 5, fraction = 2)
    private final BigDecimal regLabor;
    @Digits(integer = 5, fraction = 2)
    private final BigDecimal regNLabor;

    // For example, largeUrban 1 gives true and largeUrban 2 gives false.
    public boolean isLargeUrban() {
        return Objects.equals(largeUrban, 1);
    }

    // Building after changing one setter yields a new entry and leaves this one unchanged.
    public RatexTableEntry.RatexTableEntryBuilder copyBuilder() {
        return builder()
                .tableNumber(getTableNumber())
                .scope(getScope())
                .largeUrban(getLargeUrban())
                .regLabor(getRegLabor())
                .regNLabor(getRegNLabor())
                ;
    }

    public enum Scope {
        /**
         * Each scope carries its reference name as its JSON name, so Jackson reads and writes
         * "nat", "pr" and "natpr".
         */
        @JsonProperty("nat") NAT("nat"), @JsonProperty("pr") PR("pr"), @JsonProperty("natpr") NAT_PR("natpr");

        private final String referenceName;

        Scope(final String referenceName) {
            this.referenceName = referenceName;
        }

        /**
         * The match is case-sensitive, so "NAT" or null falls through to the exception.
         */
        public static Scope fromReference(final String referenceName) {
            for (val scope : values()) {
                if (scope.referenceName.equals(referenceName)) {
                    return scope;
                }
            }
            throw new IllegalArgumentException("Invalid scope reference: " + referenceName);
        }
    }

    @Value
    public static class RatexKey {
        String table;
        Scope scope;
        boolean isLargeUrban;

        /**
         * The numeric code collapses to a boolean here, so two rows that differ only as 1 and 2
         * produce different keys.
         */
        public static RatexKey fromRatex(final RatexTableEntry ratexTableEntry) {
            return new RatexKey(ratexTableEntry.getTableNumber(), ratexTableEntry.getScope(), ratexTableEntry.isLargeUrban());
        }
    }
}
