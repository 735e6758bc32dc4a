/*
 * Holds one immutable row of the midnight table, pairing a four-digit MSA with its adjustment
 * factor. DataTables looks rows up by MSA through getMidnightEntry. The Fields constants put the
 * MSA before the factor when the row is serialized.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.extern.jackson.Jacksonized;

@Getter
@Builder
@Jacksonized
@Immutable
@JsonPropertyOrder({MidnightTableEntry.Fields.MSA, MidnightTableEntry.Fields.ADJUSTMENT_FACTOR})
public class MidnightTableEntry {
    // Allows at most two integer digits and six fractional digits, so 1.234567 passes while 123.4
    // and 1.2345678 fail.
    @Digits(integer = 2, fraction = 6)
    private final BigDecimal adjustmentFactor;

    // Must be exactly four digits, such as "0040". Three or five digits, or any letter, fail the
    // check.
    @Pattern(regexp = "\\d{4}")
    private final String msa;

    public static final class Fields {
        public static final String MSA = "msa";
        public static final String ADJUSTMENT_FACTOR = "adjustmentFactor";
    }
}
