package gov.garvalio.fiss.pricers.common.application.errors;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Answered 422, as Dropwizard answers an entity that fails validation.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class InputValidationError extends BaseError {

    public InputValidationError(List<String> errors) {
        super("The request is not valid.", 422, errors);
    }
}
