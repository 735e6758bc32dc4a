/*
 * Legacy error body for service lines that cannot be priced as given, always carrying the 400 Bad
 * Request status code.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import javax.ws.rs.core.Response;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ServiceLineError extends BaseError {

    public ServiceLineError(String message) {
        super(message, Response.Status.BAD_REQUEST.getStatusCode());
    }
}
