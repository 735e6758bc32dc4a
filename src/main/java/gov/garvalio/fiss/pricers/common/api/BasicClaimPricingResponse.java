/*
 * Common shape of a pricing answer: each pricer subclasses it with its own payment data type, and
 * the schema annotations describe the three fields the answer carries.
 */
package gov.garvalio.fiss.pricers.common.api;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Defines the answer to a claim pricing request.
 *
 * @param <P> payment data type {@link PaymentData}
 */
@Data
@NoArgsConstructor
@Schema(description = "Defines the answer to a claim pricing request.")
public abstract class BasicClaimPricingResponse<P extends PaymentData> {

    @Schema(description = "The version of the calculation that priced the claim.", example = "2026.0")
    private String calculationVersion;

    @Schema(description = "The return code of the pricing.")
    @Valid
    private ReturnCodeData returnCodeData;

    @Schema(description = "The payment data computed for the claim.")
    @Valid
    private P paymentData;

}
