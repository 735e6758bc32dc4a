/*
 * Checks a LocalDate against the reference date of a RelativeDate annotation. initialize caches
 * the mode, the exclusivity flag and the parsed reference date, and isValid then runs the mode's
 * strict predicate, falling back to an equality test for inclusive constraints.
 */
package gov.garvalio.fiss.pricers.common.api.validation;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 *
 * Relative Date Validation ConstraintValidator.
 *
 *
 */
public class RelativeDateValidator implements ConstraintValidator<RelativeDate, LocalDate> {

    private boolean isExclusiveComparison;
    private LocalDate comparisonDate;
    private RelativeDate.ComparisonMode comparisonMode;

    @Override
    public void initialize(RelativeDate constraintAnnotation) {
        isExclusiveComparison = constraintAnnotation.exclusive();
        this.comparisonMode = constraintAnnotation.comparisonMode();
        // A value that is not an ISO local date makes parse throw DateTimeParseException here,
        // when the constraint is first set up, not during validation.
        comparisonDate = DateTimeFormatter.ISO_LOCAL_DATE.parse(constraintAnnotation.value(), LocalDate::from);
    }

    @Override
    public boolean isValid(LocalDate value, ConstraintValidatorContext context) {
        // A null date passes, so a required field also needs @NotNull.
        if (null == value)
            return true;

        final var relativePosition = comparisonMode.comparison.test(comparisonDate, value);
        // With BEFORE, reference 2021-01-01 and value 2021-01-01, the predicate is false; an
        // exclusive constraint returns false here, while an inclusive one falls through to the
        // equality test and returns true.
        if (relativePosition || isExclusiveComparison)
            return relativePosition;

        return value.equals(comparisonDate);
    }

}
