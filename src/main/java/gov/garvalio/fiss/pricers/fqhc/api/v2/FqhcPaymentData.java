/*
 * Holds the claim-level FQHC payment output: a geographic adjustment factor with four decimal
 * places, the per-line payments, and a total coinsurance amount with two decimal places. Bean
 * Validation annotations limit each value, and @Valid carries those checks into every line entry.
 * The Swagger extensions link each field to its COBOL output declaration.
 */
package gov.garvalio.fiss.pricers.fqhc.api.v2;

import static java.math.BigDecimal.ZERO;

import gov.garvalio.fiss.pricers.common.api.PaymentData;
import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, two instances are equal only when the inherited PaymentData fields
 * also match.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Schema(
        description = "The FQHC prospective payment data.",
        extensions = {
                @Extension(
                        name = "cobol-declaration",
                        properties = {
                                @ExtensionProperty(
                                        name = "O-CLAIM-LEVEL-OUTPUT",
                                        value = """
                                                <structure>)""")
                })
        })
public class FqhcPaymentData extends PaymentData {
    // Digits(1, 4) together with DecimalMax 9.9999 allows values from 0.0000 to 9.9999, the five
    // digits of PIC 9(01)V9(04), e.g. 1.4533; setting ZERO to scale 4 needs no rounding, so
    // UNNECESSARY never throws.
    @BigDecimalScale(scale = 4)
    @DecimalMin(value = "0")
    @DecimalMax(value = "9.9999")
    @Digits(integer = 1, fraction = 4)
    @NotNull
    @Schema(
            description = "The location-based adjustment factor.",
            example = "1.4533",
            extensions = {
                    @Extension(
                            name = "cobol-declaration",
                            properties = {
                                    @ExtensionProperty(
                                            name = "O-GEO-ADJ-FACT",
                                            value = "PIC 9(01)V9(04)")
                            })
                    })
    @FixedValue
    private BigDecimal geographicAdjustmentFactor = ZERO.setScale(4, RoundingMode.UNNECESSARY);

    // The list must hold between 1 and 450 entries, and none of them may be null; uniqueItems
    // declares in the schema that the entries are distinct.
    @ArraySchema(
            arraySchema = @Schema(
                    description = "The payments related to the services provided."),
            extensions = {
                    @Extension(
                            name = "cobol-declaration",
                            properties = {
                                    @ExtensionProperty(
                                            name = "O-LINE-LEVEL-OUTPUT",
                                            value = """
                                                    <structure>""")
                    })
            },
            uniqueItems = true)
    @NotEmpty
    @Size(max = 450)
    @Valid
    private List<@NotNull ServiceLinePaymentData> serviceLinePayments;

    // PIC 9(09)V99 allows nine integer digits and two decimal places; the default is zero at scale
    // 2, which matches that format.
    @BigDecimalScale
    @NotNull
    @Schema(
            description = "The total claim coinsurance amount.",
            example = "199.99",
            extensions = {
                    @Extension(
                            name = "cobol-declaration",
                            properties = {
                                    @ExtensionProperty(
                                            name = "O-TOT-CLM-COIN",
                                            value = "PIC 9(09)V99")
                                    })
            })
    @ValidDecimalOutputWithTwoFractionDigits
    private BigDecimal totalClaimCoinsuranceAmount = ZERO.setScale(2, RoundingMode.UNNECESSARY);

}
