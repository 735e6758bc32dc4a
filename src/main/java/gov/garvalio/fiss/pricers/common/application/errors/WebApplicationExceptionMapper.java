/*
 * Maps JAX-RS web application exceptions to a response whose detail is the exception message, as a
 * Dropwizard ErrorMessage when rfc7807Support returns null or as an RFC 7807 Problem otherwise.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import io.dropwizard.jersey.errors.ErrorMessage;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.zalando.problem.Problem;
import org.zalando.problem.Status;

@Provider
@Slf4j
public class WebApplicationExceptionMapper implements ExceptionMapper<WebApplicationException> {

	public static final String ERROR_MESSAGE = "Unable to process request";


	@Override
	public Response toResponse(WebApplicationException exception) {
		// Both branches answer 400 with the same fixed title, whatever status the exception's own
		// response carries.
		if (null == RequestContentExtractor.rfc7807Support()) {
			ErrorMessage errorMessage =
					new ErrorMessage(Status.BAD_REQUEST.getStatusCode(), ERROR_MESSAGE, exception.getMessage());

			return Response.status(errorMessage.getCode())
					.type(MediaType.APPLICATION_JSON_TYPE)
					.entity(errorMessage)
					.build();
		}
		return Response.status(org.zalando.problem.Status.BAD_REQUEST.getStatusCode())
				.type("application/problem+json")
				.entity(Problem.builder()
						.withTitle(ERROR_MESSAGE)
						.withDetail(exception.getMessage())
						.withStatus(org.zalando.problem.Status.BAD_REQUEST)
						.build())
				.build();
	}

}
