/*
 * Gives class-level constraint validators a ready-made isValid that enforces the
 * requiredProperties list of the data class's Schema annotation. Each listed name is resolved to a
 * field somewhere in the class hierarchy and read reflectively. A null value adds one "must not be
 * null" violation on that property. Implementers only need to bind their annotation and target
 * type.
 */
package gov.garvalio.fiss.pricers.common.api.validation;

import io.swagger.v3.oas.annotations.media.Schema;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Marker interface to enable validation of required properties specified in @Schema annotation on class-level.
 */
public interface SchemaRequiredPropertiesValidator<A extends Annotation, T> extends ConstraintValidator<A, T> {

    @Override
    default boolean isValid(T data, ConstraintValidatorContext context) {
        boolean isValid = true;
        // The default violation is disabled so that only the per-property violations built below
        // are reported; when every required field is set, nothing is reported and true is
        // returned.
        context.disableDefaultConstraintViolation();

        if (data.getClass().getAnnotation(Schema.class) != null) {
            String[] requiredProperties = data.getClass().getAnnotation(Schema.class).requiredProperties();
            if (requiredProperties != null) {
                // For requiredProperties {"a", "b"} with only a null, one violation is attached to
                // node "a" and the method returns false; isValid keeps looping so that every null
                // field is reported, not just the first.
                for (String propName : requiredProperties) {
                    try {
                        Field field = getFieldFromClassHierarchy(data.getClass(), propName);
                        // Required properties are usually private fields, and get would throw
                        // IllegalAccessException without this call.
                        field.setAccessible(true);
                        if (null == field.get(data)) {
                            isValid = false;
                            context.buildConstraintViolationWithTemplate("must not be null")
                                .addPropertyNode(propName).addConstraintViolation();
                        }
                    } catch (Exception ignored) {
                        // Properties that cannot be found or read are skipped
                    }
                }
            }
        }
        return isValid;

    }

    /**
     * getDeclaredField only sees fields declared on the given class, so the search recurses into
     * each superclass; once the superclass is null, the last NoSuchFieldException is rethrown and
     * isValid's catch skips that property.
     */
    private Field getFieldFromClassHierarchy(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        Field field;
        try {
            field = clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            if (clazz.getSuperclass() == null) {
                throw e;
            }
            else {
                field = getFieldFromClassHierarchy(clazz.getSuperclass(), fieldName);
            }
        }

        return field;
    }
}
