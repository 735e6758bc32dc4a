/*
 * Turns an invalid service line count into a JSON error with a fixed message, reports the event
 * through Reporting and logs it at info level; it has no problem+json branch.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.api.ServiceLineValidationException;
import gov.garvalio.fiss.pricers.common.application.Reporting;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

@Provider
@Slf4j
public class ServiceLineValidationExceptionMapper implements ExceptionMapper<ServiceLineValidationException> {

    @Override
    public Response toResponse(ServiceLineValidationException exception) {
        // The fixed message does not include the exception's text, which goes only to the reported
        // event.
        ServiceLineError error = new ServiceLineError("The serviceLineCount is invalid.");
        Reporting.reportEventToNR("ServiceLineValidation", "serviceLineCount", exception.getMessage());
        LOGGER.info("serviceLineCount is invalid with this error: {}", error);
        return Response.status(error.getCode()).type(MediaType.APPLICATION_JSON)
                .entity(error).build();
    }

}
