/*
 * Binds the generic pricing response to HospicePaymentData, so its payment data carries
 * per-billing-group payments; it adds no fields of its own.
 */
package gov.garvalio.fiss.pricers.hospice.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingResponse;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "The answer to a hospice claim pricing request.")
public class HospiceClaimPricingResponse extends BasicClaimPricingResponse<HospicePaymentData> {
}
