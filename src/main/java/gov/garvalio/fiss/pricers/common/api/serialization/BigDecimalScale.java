/*
 * Annotation bundling a Jackson serializer and deserializer that put a BigDecimal property at a
 * fixed scale. Jackson first builds each class through its no-argument constructor, then calls
 * createContextual for each property, which returns a new instance holding that property's
 * annotation; serialize and deserialize then round with its scale and rounding mode. Where no
 * annotation is found the value passes through unchanged.
 */
package gov.garvalio.fiss.pricers.common.api.serialization;

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A decimal that is read and written at a fixed scale, rounded with the given mode.
 */
@JacksonAnnotationsInside
@JsonDeserialize(using = BigDecimalScale.Deserializer.class)
@JsonSerialize(using = BigDecimalScale.Serializer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface BigDecimalScale {

    // Number of fraction digits kept; the default of two fits money amounts such as 1523.45.
    int scale() default 2;

    RoundingMode roundingMode() default RoundingMode.HALF_UP;

    /**
     * Writes the value at the scale of the annotated property.
     */
    class Serializer extends JsonSerializer<BigDecimal> implements ContextualSerializer {
        /**
         * The annotation of the property this instance was made for, or null for the bare instance
         * built before contextualization.
         */
        private final BigDecimalScale format;

        public Serializer() {
            this(null);
        }

        private Serializer(BigDecimalScale format) {
            this.format = format;
        }

        @Override
        public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) {
            // The property is null for a root value; the resulting null format then writes the
            // value as it is.
            return new Serializer(property == null ? null : property.getAnnotation(BigDecimalScale.class));
        }

        @Override
        public void serialize(BigDecimal value, JsonGenerator generator, SerializerProvider provider) throws IOException {
            // For scale 2 and HALF_UP, 10.005 is written as 10.01 and 7 as 7.00.
            generator.writeNumber(format == null ? value : value.setScale(format.scale(), format.roundingMode()));
        }
    }

    /**
     * Reads the value, from a number or a text such as a CSV cell, at the scale of the annotated
     * property.
     */
    class Deserializer extends JsonDeserializer<BigDecimal> implements ContextualDeserializer {
        private final BigDecimalScale format;

        public Deserializer() {
            this(null);
        }

        private Deserializer(BigDecimalScale format) {
            this.format = format;
        }

        @Override
        public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
            return new Deserializer(property == null ? null : property.getAnnotation(BigDecimalScale.class));
        }

        @Override
        public BigDecimal deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Jackson's standard BigDecimal reading does the parsing; only the scale is applied
            // here.
            BigDecimal value = context.readValue(parser, BigDecimal.class);
            // A null value is returned as null rather than given to setScale; with scale 4,
            // 1.03985 reads as 1.0399.
            return value == null || format == null ? value : value.setScale(format.scale(), format.roundingMode());
        }
    }
}
