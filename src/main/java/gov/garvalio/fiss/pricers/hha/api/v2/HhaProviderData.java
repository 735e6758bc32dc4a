/*
 * Holds the provider fields an HHA request carries: a required CBSA and an optional VBP factor.
 * Bean Validation limits the factor to one integer digit and five decimals, from 0 up, so 1.01250
 * passes and 10.0 fails.
 */
package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.validation.ValidInputCbsa;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Schema(description = "The HHA provider data.")
public class HhaProviderData {

    /**
     * HhaPricerContext.getCbsaEntry reads this CBSA on the through date to find the wage index
     * entry.
     */
    @NotNull
    @ValidInputCbsa
    @Schema(description = "The CBSA whose wage index adjusts the payment.", example = "16974")
    private String cbsa;

    // Absent for an HHA that the value-based purchasing model does not adjust.
    @DecimalMin("0")
    @Digits(integer = 1, fraction = 5)
    @Schema(description = "The value-based purchasing (VBP) adjustment factor.", example = "1.01250")
    private BigDecimal vbpAdjustment;

}
