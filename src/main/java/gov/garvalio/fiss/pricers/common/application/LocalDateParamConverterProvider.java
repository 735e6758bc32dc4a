package gov.garvalio.fiss.pricers.common.application;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.time.LocalDate;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;

/**
 * Reads ISO date parameters (yyyy-MM-dd). A value that is not a date makes Jersey raise a
 * parameter exception, answered by the parameter exception mappers.
 */
public class LocalDateParamConverterProvider implements ParamConverterProvider {

    @Override
    @SuppressWarnings("unchecked")
    public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
        if (rawType != LocalDate.class) {
            return null;
        }
        return (ParamConverter<T>) new ParamConverter<LocalDate>() {
            @Override
            public LocalDate fromString(String value) {
                return value == null ? null : LocalDate.parse(value);
            }

            @Override
            public String toString(LocalDate value) {
                return value.toString();
            }
        };
    }
}
