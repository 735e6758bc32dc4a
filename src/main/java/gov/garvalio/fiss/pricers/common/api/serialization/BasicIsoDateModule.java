package gov.garvalio.fiss.pricers.common.api.serialization;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Reads dates written as yyyyMMdd, the form of the reference tables.
 */
public class BasicIsoDateModule extends SimpleModule {

    private static final long serialVersionUID = 1L;

    public BasicIsoDateModule() {
        addDeserializer(LocalDate.class, new LocalDateDeserializer(DateTimeFormatter.BASIC_ISO_DATE));
    }
}
