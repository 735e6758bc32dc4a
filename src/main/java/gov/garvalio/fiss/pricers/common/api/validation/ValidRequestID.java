/*
 * Composed constraint whose @Pattern and @Size checks both run, so a value that breaks both gets
 * two violations. An empty string passes because the pattern uses * and the size has no minimum,
 * and null passes both checks.
 */
package gov.garvalio.fiss.pricers.common.api.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * 
 * Pattern validator to ensure request id strings only contain word characters and dashes.
 *
 *
 */
@Constraint(validatedBy = {})
@Pattern(regexp = "[\\w-]*")
@Size(max = ValidRequestID.MAX_LENGTH)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@Deprecated(since = "11.0.0", forRemoval = true)
public @interface ValidRequestID {

    // Read by the @Size above as a limit in characters; a string of 1001 characters fails.
    int MAX_LENGTH = 1000;

    // Without Unicode character classes, \w covers only ASCII letters, digits and underscore, so
    // accented letters fail the pattern.
    String message() default "Request identifier contains invalid characters. Can only contain digits, characters, underscores (_), or dashes (-).";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
