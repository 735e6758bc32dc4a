/*
 * Holds one row of a CBSA wage-index table together with the constraints each field must meet; the
 * JSON property order fixes the order of its properties.
 */
package gov.garvalio.fiss.pricers.common.csv;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidInputCbsa;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * A row of a CBSA wage-index table: the indexes of a CBSA from its effective date on.
 */
@Data
@JsonPropertyOrder({"cbsa", "effectiveDate", "geographicWageIndex", "reclassifiedWageIndex", "ruralFloorWageIndex",
        "imputedFloorWageIndex", "size", "name"})
public class BasicCbsaWageIndexEntry {

    @NotNull
    @ValidInputCbsa
    private String cbsa;

    @NotNull
    private LocalDate effectiveDate;

    // Required; Digits allows at most two integer and four fraction digits, so 1.0234 passes and
    // 123.0 fails.
    @BigDecimalScale(scale = 4)
    @Digits(integer = 2, fraction = 4)
    @NotNull
    private BigDecimal geographicWageIndex;

    // The reclassified, rural-floor and imputed-floor indexes have the same digit limits but may
    // be left empty.
    @BigDecimalScale(scale = 4)
    @Digits(integer = 2, fraction = 4)
    private BigDecimal reclassifiedWageIndex;

    @BigDecimalScale(scale = 4)
    @Digits(integer = 2, fraction = 4)
    private BigDecimal ruralFloorWageIndex;

    @BigDecimalScale(scale = 4)
    @Digits(integer = 2, fraction = 4)
    private BigDecimal imputedFloorWageIndex;

    // L large urban, O other urban, R rural.
    @Pattern(regexp = "[LOR]")
    private String size;

    private String name;

}
