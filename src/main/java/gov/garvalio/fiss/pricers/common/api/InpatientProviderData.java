/*
 * Base of the provider data of the inpatient pricers, carrying the location, blend indicator and
 * wage index inputs with their bean validation limits. Subclasses add their own fields, and the
 * constraints here apply whenever the object is validated.
 */
package gov.garvalio.fiss.pricers.common.api;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidInputCbsa;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The provider data shared by the inpatient pricers.
 */
@Data
@NoArgsConstructor
public abstract class InpatientProviderData {

    @Schema(description = "The CBSA of the provider's actual geographic location.", example = "16974")
    @ValidInputCbsa
    private String cbsaActualGeographicLocation;

    @Pattern(regexp = "\\d", message = "must be one digit")
    @Schema(description = "The federal PPS blend indicator; 1 when the provider takes the quality adjustment.", example = "3")
    private String federalPpsBlend;

    @Schema(description = "The special payment indicator; Y or 1 when a special wage index applies.", example = "Y")
    private String specialPaymentIndicator;

    /**
     * Read at four decimal places first, then limited to at most two integer and four fraction
     * digits and no negative value, so 99.9999 is the largest accepted index.
     */
    @BigDecimalScale(scale = 4)
    @DecimalMin("0")
    @Digits(integer = 2, fraction = 4)
    @Schema(description = "The provider's special wage index.", example = "1.0234")
    private BigDecimal specialWageIndex;

    @Pattern(regexp = "\\d", message = "must be one digit")
    @Schema(description = "The supplemental wage index indicator; 1 when the supplemental wage index applies.", example = "1")
    private String supplementalWageIndexIndicator;

    @BigDecimalScale(scale = 4)
    @DecimalMin("0")
    @Digits(integer = 2, fraction = 4)
    @Schema(description = "The provider's supplemental (prior year) wage index.", example = "0.9876")
    private BigDecimal supplementalWageIndex;

    /**
     * Not rescaled on reading, so the eleven-digit fraction limit applies to the value as sent:
     * 0.98765432109 passes while 0.987654321098 fails.
     */
    @DecimalMin("0")
    @Digits(integer = 1, fraction = 11)
    @Schema(description = "The value-based purchasing adjustment multiplier.", example = "0.98765432109")
    private BigDecimal vbpAdjustment;

}
