package gov.garvalio.fiss.pricers.ipps.api.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Checks the properties that the provider data's schema requires. On the type, so it runs only on
 * provider data that is present.
 */
@Documented
@Constraint(validatedBy = IppsInpatientProviderDataValidator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ValidIppsInpatientProviderData {

    String message() default "must hold the required provider properties";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
