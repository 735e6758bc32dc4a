/*
 * Answers the exceptions that reach it with a 500 and a fixed title, in whichever body shape the
 * base class chooses.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import java.util.Objects;

import javax.ws.rs.core.Response;

import org.zalando.problem.Problem;
import org.zalando.problem.ProblemBuilder;
import org.zalando.problem.StatusType;

public class UnknownExceptionMapper
                      extends AbstractStatusExceptionMapper<Exception> {

    protected static final String ERROR_MESSAGE = "Internal Pricer Exception";

    public UnknownExceptionMapper() {
        super(Response.Status.INTERNAL_SERVER_ERROR, ERROR_MESSAGE);
    }

    @Override
    protected BaseError generateError(Exception exception) {
        // Neither body includes the exception message; only handleLogging in the base class sees
        // it, at debug level.
        return new BaseError(ERROR_MESSAGE, Objects.requireNonNull(status).getStatusCode());
    }

    @Override
    protected Problem generateProblem(Exception e) {
        // Converts the JAX-RS 500 into the problem library's matching status.
        StatusType status = org.zalando.problem.Status.valueOf(this.status.getStatusCode());
        ProblemBuilder problemBuilder = Problem.builder()
                .withTitle(ERROR_MESSAGE)
                .withStatus(status)
                .withDetail("An unspecified exception occurred.");

        return problemBuilder.build();
    }

}
