/*
 * The pricing request type for FQHC claims: the common request shape with FqhcClaimData as its
 * claim data.
 */
package gov.garvalio.fiss.pricers.fqhc.api.v2;

import gov.garvalio.fiss.pricers.common.api.BasicClaimPricingRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Schema(description = "A request to price an FQHC claim.")
public class FqhcClaimPricingRequest extends BasicClaimPricingRequest<FqhcClaimData> {
}
