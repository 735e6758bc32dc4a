/*
 * Maps Jackson mapping failures to 400 responses and puts the JSON path where mapping failed in
 * front of the Jackson message. The body is a Dropwizard ErrorMessage when rfc7807Support returns
 * null and an RFC 7807 Problem otherwise, and both carry the same fixed title.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import com.fasterxml.jackson.databind.JsonMappingException;

import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import io.dropwizard.jersey.errors.ErrorMessage;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.zalando.problem.Problem;
import org.zalando.problem.Status;

public class JsonMappingExceptionMapper implements ExceptionMapper<JsonMappingException> {

	public static final String ERROR_MESSAGE = "Unable to process JSON";


	@Override
	public Response toResponse(JsonMappingException exception) {
		StringBuilder sb = new StringBuilder();
		// Joins the field names along the path into a prefix, e.g. claim then code gives
		// "claim.code: "; an array element gives its index; an empty path adds no prefix.
		if (!exception.getPath().isEmpty()) {
			for (int i = 0; i < exception.getPath().size(); i++) {
				// The separator goes before every reference except the first, so no leading or
				// trailing dot appears.
				if (i > 0) {
					sb.append(".");
				}
				JsonMappingException.Reference item = exception.getPath().get(i);
				sb.append(null == item.getFieldName() ? String.valueOf(item.getIndex()) : item.getFieldName());
			}
			sb.append(": ");
		}

		// getOriginalMessage leaves out the location details Jackson adds to getMessage, so the
		// path prefix is the only location information in the detail.
		String message = sb+exception.getOriginalMessage();

		if (null == RequestContentExtractor.rfc7807Support()) {
			ErrorMessage errorMessage =
					new ErrorMessage(Status.BAD_REQUEST.getStatusCode(), ERROR_MESSAGE, message);

			return Response.status(errorMessage.getCode())
					.type(MediaType.APPLICATION_JSON_TYPE)
					.entity(errorMessage)
					.build();
		}
		// Both branches answer 400 whatever the mapping failure was.
		return Response.status(org.zalando.problem.Status.BAD_REQUEST.getStatusCode())
				.type("application/problem+json")
				.entity(Problem.builder()
						.withTitle(ERROR_MESSAGE)
						.withDetail(message)
						.withStatus(org.zalando.problem.Status.BAD_REQUEST)
						.build())
				.build();
	}

}
