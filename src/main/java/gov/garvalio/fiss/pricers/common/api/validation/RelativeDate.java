/*
 * Declares a Bean Validation constraint that compares a date field with a fixed reference date
 * written as text in value(). RelativeDateValidator parses that text once and applies the chosen
 * ComparisonMode predicate to each value; exclusive() decides whether a value equal to the
 * reference also passes.
 */
package gov.garvalio.fiss.pricers.common.api.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.time.LocalDate;
import java.util.function.BiPredicate;

import javax.validation.Constraint;
import javax.validation.Payload;

@Constraint(validatedBy = RelativeDateValidator.class)
/**
 *
 * Relative Date JSR303 annotation.
 *
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
public @interface RelativeDate {

    // Each mode holds a strict predicate that takes the reference date first and the checked value
    // second, so neither mode accepts equal dates by itself; the validator adds the equality case
    // for inclusive constraints.
    public static enum ComparisonMode {
        AFTER((referenceDate, valueDate) -> valueDate.isAfter(referenceDate)), BEFORE(
                (referenceDate, valueDate) -> valueDate.isBefore(referenceDate));

        final BiPredicate<LocalDate, LocalDate> comparison;

        private ComparisonMode(BiPredicate<LocalDate, LocalDate> comparison) {
            this.comparison = comparison;
        }
    }

    // The reference date must be in ISO local form such as "2021-01-01", because the validator
    // parses it with ISO_LOCAL_DATE.
    String value();

    ComparisonMode comparisonMode();

    boolean exclusive() default false;

    // The template lowercases the mode name and drops "or equal to" when exclusive, so AFTER with
    // value "2021-01-01" reads "must be after or equal to 2021-01-01".
    String message() default "must be ${comparisonMode.name().toLowerCase()} ${exclusive ? '': 'or equal to '}{value}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
