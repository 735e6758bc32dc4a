package gov.garvalio.fiss.pricers.fqhc.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.annotation.concurrent.Immutable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Value;
import lombok.experimental.FieldNameConstants;

/**
 * Entity class for storing a locality to GAF table line.
 */
@JsonDeserialize( builder = GAFRateTableEntry.GAFRateTableEntryBuilder.class)
@JsonPropertyOrder({"carrierLocality", "effectiveDate", "geographicalAdjFactor"})
@Getter
@Builder
@FieldNameConstants
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Immutable
public class GAFRateTableEntry {
    /**
     * The MAC Locality leftpadded with 0's.
     */
    @Pattern(regexp="\\d{7}")
    private final String carrierLocality;

    /**
     * The date from which this rate will go into effect
     */
    private final LocalDate effectiveDate;
    
    /*
     * Geographical Adjustment Factor.
     */
    @Digits(integer = 1, fraction=3)
    private final BigDecimal geographicalAdjFactor;


    /**
     * Value class that is used to find entries from the GAF rate lookup.
     */
    @Value
    @AllArgsConstructor
    public static class GAFRateKey {
        /**
         * MAC locality
         */
        String carrierLocality;

        /**
         * Service date to be paid
         */
        LocalDate serviceDate;
    }

    /**
     * Lets jackson deserialize through the lombok builder.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class GAFRateTableEntryBuilder {
        // necessary for jackson
    }
}
