/*
 * Turns a date validation failure into a JSON error that lists each unparsable date on its own
 * line, reports the event through Reporting and logs it. Unlike most mappers here, it has no
 * problem+json branch.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.api.DateValidationException;
import gov.garvalio.fiss.pricers.common.application.Reporting;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

@Provider
@Slf4j
public class DateValidationExceptionMapper implements ExceptionMapper<DateValidationException> {

    @Override
    public Response toResponse(DateValidationException exception) {
        StringBuilder builder = new StringBuilder("The following date(s) could not be parsed:\n");
        builder.append(String.join("\n", exception.getInvalid()));
        DateValidationError error = new DateValidationError(builder.toString());
        // The event is always tagged with the dischargeDate field, whichever dates failed.
        Reporting.reportEventToNR("DateValidation", "dischargeDate", exception.getMessage());
        LOGGER.debug("Date validation error: {}", error);
        return Response.status(error.getCode()).type(MediaType.APPLICATION_JSON)
                .entity(error).build();
    }

}
