/*
 * Carries a pricing's return code as text, with its short description and explanation, for the
 * answer's return code field.
 */
package gov.garvalio.fiss.pricers.common.api;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The return code of a pricing, with its description and explanation.
 */
@Data
@NoArgsConstructor
@Schema(description = "The return code of the pricing.")
public class ReturnCodeData {

    /**
     * The only required field: a null code fails validation, while description and explanation may
     * be absent.
     */
    @NotNull
    @Schema(description = "The return code.", example = "00")
    private String code;

    @Schema(description = "The short description of the return code.", example = "PDPM GROUP RATE RETURNED")
    private String description;

    @Schema(description = "The explanation of the return code.", example = "PDPM group rate returned")
    private String explanation;

}
