package gov.garvalio.fiss.pricers.common.api.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;
import javax.validation.constraints.Digits;

/**
 * An amount of at most nine integer digits and two fraction digits, the PIC 9(09)V99 of the
 * payment records.
 */
@Documented
@Constraint(validatedBy = {})
@Digits(integer = 9, fraction = 2)
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD, ElementType.ANNOTATION_TYPE })
public @interface ValidDecimalOutputWithTwoFractionDigits {

    String message() default "";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
