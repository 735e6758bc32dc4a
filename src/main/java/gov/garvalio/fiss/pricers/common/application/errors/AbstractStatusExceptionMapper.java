/*
 * Base for exception mappers that choose the response body shape per request. toResponse always
 * builds the legacy BaseError first and logs it through the overridable handleLogging hook. It
 * then either returns that error as JSON or asks the subclass for an RFC 7807 Problem. Subclasses
 * supply both bodies, and the status and title fields stay null when the no-argument constructor
 * is used.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import java.util.Objects;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.zalando.problem.Problem;
import org.zalando.problem.ProblemBuilder;

@Provider
@Slf4j
public abstract class AbstractStatusExceptionMapper<E extends Throwable> implements ExceptionMapper<E> {

    protected final Response.Status status;
    protected final String title;

    /**
     * Leaves status and title null, so subclasses built this way must take them from the
     * exception, as the three-argument generateProblem does.
     */
    protected AbstractStatusExceptionMapper() {
        this(null, null);
    }

    protected AbstractStatusExceptionMapper(Response.Status status, String title) {
        this.status = status;
        this.title = title;
    }

    @Override
    public Response toResponse(E exception) {
        BaseError error = generateError(exception);
        handleLogging(exception, error);
        // A null result from rfc7807Support selects the plain JSON body, with the BaseError code
        // as the status.
        if (null == RequestContentExtractor.rfc7807Support()) {
            return Response.status(error.getCode()).type(MediaType.APPLICATION_JSON)
                    .entity(error).build();
        }
        Problem problem = generateProblem(exception);
        // The response status comes from the Problem itself; if a Problem is built without a
        // status, requireNonNull throws.
        return Response.status(Objects.requireNonNull(problem.getStatus()).getStatusCode())
                .type("application/problem+json")
                .entity(problem)
                .build();
    }

    protected abstract BaseError generateError(E exception);
    protected abstract Problem generateProblem(E exception);
    
    protected Problem generateProblem(E exception, String title, Response.Status status) {
        ProblemBuilder problemBuilder = Problem.builder()
                .withTitle(title)
                .withStatus(org.zalando.problem.Status.valueOf(status.getStatusCode()))
                .withDetail(exception.getMessage());

        return problemBuilder.build();
    }

    /**
     * Extension Point for trapping and Logging the Exception.
     * @param exception - The Exception to be handled.
     */
    protected void handleLogging(E exception, BaseError error) {
        LOGGER.debug("Failed with exception `{}` and errors: {}", exception.getMessage(), error.getErrors());
    }
}
