/*
 * Maps Jersey parameter exceptions to 400 Bad Request responses with a fixed title, and concrete
 * subclasses supply only a format string that turns the offending parameter name into the problem
 * detail.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import javax.ws.rs.core.Response;

import org.glassfish.jersey.server.ParamException;
import org.zalando.problem.Problem;
import org.zalando.problem.ProblemBuilder;
import org.zalando.problem.Status;
import org.zalando.problem.StatusType;

public abstract class AbstractParamExceptionMapper<E extends ParamException>
                       extends AbstractStatusExceptionMapper<E> {

    private static final String ERROR_MESSAGE = "Invalid Request Parameter";
    /**
     * Must hold one %s placeholder, which is filled with the parameter name; for example a format
     * of "Bad value for %s" and parameter year gives "Bad value for year".
     */
    private final String formatString;

    protected AbstractParamExceptionMapper(String formatString) {
        super(Response.Status.BAD_REQUEST, ERROR_MESSAGE);
        this.formatString = formatString;
    }

    @Override
    protected BaseError generateError(E exception) {
        // The legacy body ignores the exception, so it never names the parameter.
        return new BaseError(ERROR_MESSAGE, status.getStatusCode());
    }

    @Override
    protected Problem generateProblem(E e) {
        StatusType status = Status.valueOf(this.status.getStatusCode());
        String problemMessage = String.format(formatString, e.getParameterName());
        ProblemBuilder problemBuilder = Problem.builder()
                    .withTitle(title)
                    .withStatus(status)
                    .withDetail(problemMessage);

        return problemBuilder.build();
    }

}
