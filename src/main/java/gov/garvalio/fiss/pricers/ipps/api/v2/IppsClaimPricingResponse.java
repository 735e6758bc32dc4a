/*
 * Specializes the base response to carry IPPS payment data, adding no fields of its own.
 */
package gov.garvalio.fiss.pricers.ipps.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingResponse;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(description = "The answer to an IPPS claim pricing request.")
public class IppsClaimPricingResponse extends BasicClaimPricingResponse<IppsPaymentData> {
}
