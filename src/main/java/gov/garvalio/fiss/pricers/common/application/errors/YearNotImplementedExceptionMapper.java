/*
 * Rejects claims whose year the pricer does not support. It reports the field and message through
 * Reporting and logs a readable error. It then returns either the legacy JSON error or an RFC 7807
 * ConstraintViolationProblem with a single violation for the offending field, depending on whether
 * rfc7807Support returns null.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.Reporting;
import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import java.util.List;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.zalando.problem.Problem;
import org.zalando.problem.violations.ConstraintViolationProblem;
import org.zalando.problem.violations.Violation;

@Provider
@Slf4j
public class YearNotImplementedExceptionMapper implements ExceptionMapper<YearNotImplementedException> {

    /**
     * Filled with the submitted date; for example a value V gives "Claim year not supported: 'V'".
     */
    public static final String PROBLEM_MESSAGE = "Claim year not supported: '%s'";

    @Override
    public Response toResponse(YearNotImplementedException exception) {
        // The legacy message names both the submitted value and the field, while the problem body
        // splits them into the violation's field and message.
        YearNotImplementedError error = new YearNotImplementedError(String.format(
                "Year Not Implemented. A value of \"%s\" was submitted for the field '%s', but the Pricer API does not yet support this year.",
                exception.getDate(), exception.getFieldName()));
        Reporting.reportEventToNR("YearNotImplemented", exception.getFieldName(), exception.getMessage());
        LOGGER.debug(error.getMessage());
        if (null == RequestContentExtractor.rfc7807Support()) {
            return Response.status(error.getCode()).type(MediaType.APPLICATION_JSON)
                    .entity(error).build();
        }
        // The problem branch always sends 400, while the legacy branch takes its status from the
        // error object.
        return Response.status(org.zalando.problem.Status.BAD_REQUEST.getStatusCode())
                .type("application/problem+json")
                .entity(new ConstraintViolationProblem(
                        Problem.DEFAULT_TYPE,
                        org.zalando.problem.Status.BAD_REQUEST,
                        List.of(new Violation(exception.getFieldName(), String.format(PROBLEM_MESSAGE, exception.getDate())))))
                .build();
    }

}
