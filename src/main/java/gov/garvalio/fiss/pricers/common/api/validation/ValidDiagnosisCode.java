/*
 * Composed constraint with no validator of its own: it applies the attached @Pattern, which must
 * match the whole string and requires one uppercase letter followed by two to six digits, so
 * "E1165" passes and "E11-65" or "e1165" fail.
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
 * Custom patterning to ensure dash characters (-) are excluded in diagnosis codes
 *
 *
 */
@Documented
@Constraint(validatedBy = {})
@Pattern(regexp = "[A-Z]\\d{2,6}", message = "must be one alphabetic character followed by two to seven digits")
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD, ElementType.ANNOTATION_TYPE, ElementType.TYPE_USE })
public @interface ValidDiagnosisCode {

    // This message stays empty because the composing @Pattern reports its own violation and
    // message. TYPE_USE also allows use on element types such as List<@ValidDiagnosisCode String>.
    String message() default "";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
