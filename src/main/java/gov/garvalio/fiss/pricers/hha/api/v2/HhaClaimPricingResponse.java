/*
 * The HHA pricing answer: the shared claim response typed to HHA payment data, which
 * HhaPricerContext fills with a total and one revenue payment per revenue line.
 */
package gov.garvalio.fiss.pricers.hha.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingResponse;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@Schema(description = "The answer to an HHA claim pricing request.")
public class HhaClaimPricingResponse extends BasicClaimPricingResponse<HhaPaymentData> {
}
