package gov.garvalio.fiss.pricers.snf.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingResponse;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The answer to a SNF claim pricing request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "The answer to a SNF claim pricing request.")
public class SnfClaimPricingResponse extends BasicClaimPricingResponse<SnfPaymentData> {
}
