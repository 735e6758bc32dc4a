/*
 * Holds one immutable row of the claim code table, built through a Jackson-aware builder, in which
 * a reference name groups a code of a given type. The Fields constants fix the serialized property
 * order as reference name, then code, then code type.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.validation.constraints.Pattern;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.extern.jackson.Jacksonized;

@Getter
@Builder
@Jacksonized
@Immutable
@JsonPropertyOrder({
    ClaimCodeTableEntry.Fields.REFERENCE_NAME,
    ClaimCodeTableEntry.Fields.CODE,
    ClaimCodeTableEntry.Fields.CODE_TYPE
})
public class ClaimCodeTableEntry {
    // Requires two or more uppercase letters or digits, so "A1" passes while "A" or "a1" fails.
    @Pattern(regexp = "[A-Z\\d]{2,}")
    private final String code;

    private final ClaimCodeType codeType;

    // One character is enough here, unlike the code, but only uppercase letters and digits are
    // accepted.
    @Pattern(regexp = "[A-Z\\d]+")
    private final String referenceName;

    public static final class Fields {
        public static final String REFERENCE_NAME = "referenceName";
        public static final String CODE = "code";
        public static final String CODE_TYPE = "codeType";
    }
}
