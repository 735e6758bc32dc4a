/*
 * Legacy error body: a message, the HTTP status code and an optional list of details.
 */
package gov.garvalio.fiss.pricers.common.application.errors;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The legacy JSON body of an error answer.
 */
@Data
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseError {

    private String message;
    private int code;
    /**
     * Left out of the JSON when null, as the two-argument constructor leaves it.
     */
    private List<String> errors;

    public BaseError(String message, int code) {
        this(message, code, null);
    }
}
