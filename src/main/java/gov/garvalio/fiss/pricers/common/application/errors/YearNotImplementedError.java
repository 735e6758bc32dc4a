/*
 * Legacy error body for a claim date outside the registered years, always carrying the 400 Bad
 * Request status code.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import javax.ws.rs.core.Response;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class YearNotImplementedError extends BaseError {

    public YearNotImplementedError(String message) {
        super(message, Response.Status.BAD_REQUEST.getStatusCode());
    }
}
