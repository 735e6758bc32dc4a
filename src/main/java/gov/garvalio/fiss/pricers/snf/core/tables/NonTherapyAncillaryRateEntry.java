/*
 * Holds one immutable row of the non-therapy ancillary rate table, keyed by region and group
 * letter, with a base rate and a quality-adjusted rate. The constructor is package-private, so
 * other code builds entries through the Lombok builder. Jackson also deserializes through that
 * builder, and the validation annotations bound every field.
 */
package gov.garvalio.fiss.pricers.snf.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@FieldNameConstants
@Getter
@EqualsAndHashCode
@JsonDeserialize(builder = NonTherapyAncillaryRateEntry.NonTherapyAncillaryRateEntryBuilder.class)
@JsonPropertyOrder({"region", "group", "rate", "qualityAdjustedRate"})
@Immutable
public class NonTherapyAncillaryRateEntry {
    // The pattern must match the whole string and is case-sensitive, so "Rural" fails.
    @Pattern(regexp = "RURAL|URBAN", message = "must be either RURAL or URBAN")
    private final String region;
    @Pattern(regexp = "[A-F]", message = "must be single letter A-F")
    private final String group;
    // Up to four integer and two fraction digits are allowed, from 0.0 to 9999.99. For example,
    // 12.345 fails the digit check.
    @Digits(fraction = 2, integer = 4)
    @DecimalMin("0.0")
    @DecimalMax("9999.99")
    private final BigDecimal rate;
    @Digits(fraction = 2, integer = 4)
    @DecimalMin("0.0")
    @DecimalMax("9999.99")
    private final BigDecimal qualityAdjustedRate;

    // Returns a builder pre-filled with all four fields, so setting one field derives a changed
    // copy and leaves this entry untouched. A newly added field must be copied here too.
    public NonTherapyAncillaryRateEntryBuilder copyBuilder() {
        return builder()
                .region(this.getRegion())
                .group(this.getGroup())
                .rate(this.getRate())
                .qualityAdjustedRate(this.getQualityAdjustedRate());
    }

    // The empty prefix lets Jackson call builder methods named after the properties, such as
    // region(...).
    @JsonPOJOBuilder(withPrefix = "")
    public static class NonTherapyAncillaryRateEntryBuilder {
    }
}
