package gov.garvalio.fiss.pricers.fqhc.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.annotation.concurrent.Immutable;
import javax.validation.constraints.Digits;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;

/**
 * Entity class for reference data for each rate entry.
 */
@JsonDeserialize(builder = IopPaymentRateLte3TableEntry.IopPaymentRateLte3TableEntryBuilder.class)
@JsonPropertyOrder({"effectiveDate", "rateValue"})
@Getter
@Builder
@FieldNameConstants
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Immutable
public class IopPaymentRateLte3TableEntry {
    /**
     * Effective date of this rate record
     */
    private final LocalDate effectiveDate;

    /**
     * Rate Value for the date
     */
    @Digits(integer = 3, fraction = 2)
    private final BigDecimal rateValue;

    // Jackson's default "with" prefix is switched off so it matches the Lombok builder methods,
    // which carry the bare field names. Rates must fit three integer and two fraction digits, at
    // most 999.99.
    @JsonPOJOBuilder(withPrefix = "")
    public static class IopPaymentRateLte3TableEntryBuilder {
        // Needed for jackson, currently no way to annotate the packaged lombok builder
    }
}
