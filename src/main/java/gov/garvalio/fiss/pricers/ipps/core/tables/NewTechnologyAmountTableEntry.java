package gov.garvalio.fiss.pricers.ipps.core.tables;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;
import lombok.extern.jackson.Jacksonized;

/**
 * New Technology Amount Table entry.
 */
@Builder
@Jacksonized
@JsonPropertyOrder({NewTechnologyAmountTableEntry.Fields.TECHNOLOGY_NAME, NewTechnologyAmountTableEntry.Fields.AMOUNT, NewTechnologyAmountTableEntry.Fields.ADJUSTMENT_FACTOR})
@Getter
@Immutable
@FieldNameConstants(asEnum = false)
public class NewTechnologyAmountTableEntry {
    /**
     * Add On Payment Amount for the New Technology
     */
    @BigDecimalScale
    @DecimalMax("99999999.99")
    @DecimalMin("0")
    @Digits(integer = 8, fraction = 2)
    private final BigDecimal amount;
    /**
     * Factor used to adjust the Add On Payment Amount
     */
    @BigDecimalScale
    @DecimalMax("1.00")
    @DecimalMin("0")
    @Digits(integer = 1, fraction = 2)
    private final BigDecimal adjustmentFactor;
    /**
     * Technology Name
     */
    @Pattern(regexp = "[A-Z\\d]+")
    private final String technologyName;
}
