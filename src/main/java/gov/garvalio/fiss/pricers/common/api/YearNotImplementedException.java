package gov.garvalio.fiss.pricers.common.api;

import java.time.LocalDate;

import lombok.Getter;

/**
 * Raised when a claim's date falls in a year that no pricer is registered for.
 */
@Getter
public class YearNotImplementedException extends Exception {

    private static final long serialVersionUID = 1L;

    private final LocalDate date;
    private final String fieldName;

    public YearNotImplementedException(LocalDate date, String fieldName) {
        super(String.format("No pricer for %s of %s", fieldName, date));
        this.date = date;
        this.fieldName = fieldName;
    }
}
