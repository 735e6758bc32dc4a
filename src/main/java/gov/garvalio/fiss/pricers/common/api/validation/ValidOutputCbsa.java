/*
 * Composed constraint for CBSA values on output, using the same whole-string @Pattern approach as
 * the input check but also allowing one literal text value.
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
 * Pattern matching validation of pricer output CBSA codes.
 *
 *
 */
@Documented
@Constraint(validatedBy = {})
@Pattern(regexp = ValidOutputCbsa.PATTERN_REGEX, message = "must be two digits, five digits, or the text `SPEC*`")
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD, ElementType.ANNOTATION_TYPE })
public @interface ValidOutputCbsa {
    // The asterisk is escaped, so only the exact four letters plus "*" match; "SPECX" or "SPEC"
    // fail, as do lower-case forms.
    public static final String PATTERN_REGEX = "\\d{5}|\\d{2}|SPEC\\*";

    String message() default "";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
