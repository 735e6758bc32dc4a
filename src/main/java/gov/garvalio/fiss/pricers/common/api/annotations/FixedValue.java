package gov.garvalio.fiss.pricers.common.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a value taken as it stands from the reference data or the year's constants, such as a
 * rate, factor or weight, rather than an amount computed for the claim.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FixedValue {
}
