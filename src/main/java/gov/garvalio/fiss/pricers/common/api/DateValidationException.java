package gov.garvalio.fiss.pricers.common.api;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.List;

import lombok.Getter;

/**
 * Raised when a request's date cannot be read as a real calendar date. It is a mapping exception
 * so that Jackson hands it on unwrapped, with the path of the field.
 */
@Getter
public class DateValidationException extends JsonMappingException {

    private static final long serialVersionUID = 1L;

    private final transient List<String> invalid;

    public DateValidationException(JsonParser parser, List<String> invalid) {
        super(parser, "Invalid date(s): " + invalid);
        this.invalid = invalid;
    }
}
