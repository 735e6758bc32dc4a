/*
 * Maps bean validation failures to one of two bodies: a legacy list of "path message" strings, or
 * an RFC 7807 ConstraintViolationProblem when rfc7807Support returns non-null. Every failure is
 * reported through Reporting and logged before the shape is chosen, so the legacy error is built
 * even when the problem body is sent.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.application.Reporting;
import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import io.dropwizard.jersey.validation.JerseyViolationException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Path;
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
public class InputValidationExceptionMapper implements ExceptionMapper<JerseyViolationException> {

    @Override
    public Response toResponse(JerseyViolationException exception) {
        InputValidationError error = generateError(exception);
        Reporting.reportEventToNR("InvalidInput", "errorMessages", exception.getMessage());
        LOGGER.debug("Failed input validation with errors: {}", error.getErrors());

        if (null == RequestContentExtractor.rfc7807Support()) {
            return Response.status(error.getCode()).type(MediaType.APPLICATION_JSON)
                    .entity(error).build();
        }
        return Response.status(org.zalando.problem.Status.BAD_REQUEST.getStatusCode())
                .type("application/problem+json")
                .entity(generateProblem(exception))
                .build();
    }

    /**
     * Uses the full property path as the field name, without the node trimming done for the legacy
     * body, and sorts by field and then by message so the output order does not depend on the
     * violation set's iteration order.
     */
    private ConstraintViolationProblem generateProblem(JerseyViolationException exception) {
        List<Violation> violations =
                exception.getConstraintViolations().stream()
                        .map(cv -> new Violation(cv.getPropertyPath().toString(), cv.getMessage()))
                        .sorted(Comparator.comparing(Violation::getField).thenComparing(Violation::getMessage))
                        .collect(Collectors.toList());
        return new ConstraintViolationProblem(Problem.DEFAULT_TYPE, org.zalando.problem.Status.BAD_REQUEST, violations);
    }

    private InputValidationError generateError(JerseyViolationException exception) {
        Set<ConstraintViolation<?>> violations = exception.getConstraintViolations();
        List<String> errorMessages = new ArrayList<>();
        // Legacy messages follow the set's iteration order, so their order is not fixed between
        // calls.
        for (ConstraintViolation<?> violation : violations) {
            List<String> propertyPath = new ArrayList<>();
            for (Path.Node node : violation.getPropertyPath()) {
                propertyPath.add(node.toString());
            }
            // For example, nodes calculate, arg0, claim, code with the message "must not be null"
            // give "claim.code must not be null"; a path of two or fewer nodes is kept whole.
            int pathSize = propertyPath.size();
            // Drop the first two path nodes (method and parameter) when present
            errorMessages.add(String.format("%s %s",
                    String.join(".", pathSize > 2 ? propertyPath.subList(2, pathSize) : propertyPath),
                    violation.getMessage()));
        }
        return new InputValidationError(errorMessages);
    }

}
