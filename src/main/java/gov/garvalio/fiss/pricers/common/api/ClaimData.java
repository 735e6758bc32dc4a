package gov.garvalio.fiss.pricers.common.api;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Base of the claim data of every pricer.
 */
@Data
@NoArgsConstructor
public abstract class ClaimData {
}
