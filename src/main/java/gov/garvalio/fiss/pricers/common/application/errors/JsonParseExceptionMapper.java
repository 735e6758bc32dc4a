/*
 * Maps malformed JSON input to a 400 response that carries Jackson's message, as a Dropwizard
 * ErrorMessage when rfc7807Support returns null or as an RFC 7807 Problem otherwise, and it adds
 * no field path to the message.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import com.fasterxml.jackson.core.JsonParseException;

import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import io.dropwizard.jersey.errors.ErrorMessage;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import lombok.extern.slf4j.Slf4j;

import org.zalando.problem.Problem;
import org.zalando.problem.Status;

@Provider
@Slf4j
public class JsonParseExceptionMapper implements ExceptionMapper<JsonParseException> {

    public static final String ERROR_MESSAGE = "Unable to process JSON";

    @Override
    public Response toResponse(JsonParseException exception) {
        if (null == RequestContentExtractor.rfc7807Support()) {
            ErrorMessage errorMessage =
                    new ErrorMessage(Status.BAD_REQUEST.getStatusCode(), ERROR_MESSAGE, exception.getOriginalMessage());

            return Response.status(errorMessage.getCode())
                    .type(MediaType.APPLICATION_JSON_TYPE)
                    .entity(errorMessage)
                    .build();
        }
        return Response.status(org.zalando.problem.Status.BAD_REQUEST.getStatusCode())
                .type("application/problem+json")
                .entity(Problem.builder()
                        .withTitle(ERROR_MESSAGE)
                        .withDetail(exception.getOriginalMessage())
                        .withStatus(org.zalando.problem.Status.BAD_REQUEST)
                        .build())
                .build();
    }

}
