/*
 * Maps JAX-RS client errors to responses that keep the status carried by the exception's own
 * response, with the exception message as the detail.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.core.Response;

import lombok.NoArgsConstructor;

import org.zalando.problem.Problem;

@NoArgsConstructor
public class ClientErrorExceptionMapper extends AbstractStatusExceptionMapper<ClientErrorException> {
    @Override
    protected BaseError generateError(ClientErrorException exception) {
        return new BaseError(exception.getMessage(), exception.getResponse().getStatus());
    }

    @Override
    protected Problem generateProblem(ClientErrorException e) {
        // The problem title is that status's standard reason phrase; for example 404 gives Not
        // Found.
        Response.Status status = e.getResponse().getStatusInfo().toEnum();
        return super.generateProblem(e, status.getReasonPhrase(), status);
    }

}
