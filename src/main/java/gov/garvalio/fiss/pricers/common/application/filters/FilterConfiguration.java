package gov.garvalio.fiss.pricers.common.application.filters;

import lombok.Data;

/**
 * The "filters" settings: whether the request filter offers application/problem+json error
 * answers to requests that accept them.
 */
@Data
public class FilterConfiguration {

    private boolean rfc7807Enabled = true;

}
