/*
 * Declares a constraint for types or fields whose check is carried out by
 * SnfInpatientProviderDataValidator.
 */
package gov.garvalio.fiss.pricers.snf.api.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * SNF provider data that holds every property its schema requires.
 */
@Documented
@Constraint(validatedBy = SnfInpatientProviderDataValidator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ValidSnfInpatientProviderData {

    String message() default "must hold the required properties";

    // groups and payload are members that Bean Validation requires on every constraint annotation.
    // Their empty defaults place the check in the Default group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
