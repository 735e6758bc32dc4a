/*
 * Composed constraint that checks a CBSA string with the @Pattern built from PATTERN_REGEX; the
 * pattern must match the whole value, so "12345" and "12" pass while "123", "1234" or "12a45"
 * fail.
 */
package gov.garvalio.fiss.pricers.common.api.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;
import javax.validation.constraints.Pattern;

/**
 * 
 * Pattern matching validation of pricer input CBSA codes.
 *
 *
 */
@Documented
@Constraint(validatedBy = {})
@Pattern(regexp = ValidInputCbsa.PATTERN_REGEX, message = "must be two or five digits")
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface ValidInputCbsa {
    // Both alternatives are exact-length digit runs, so the order of the alternation does not
    // change which inputs match.
    public static final String PATTERN_REGEX = "\\d{5}|\\d{2}";

    String message() default "";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
