package gov.garvalio.fiss.pricers.common.csv;

/**
 * Raised when CSV content cannot be read, or a row breaks its constraints.
 */
public class CsvIngestionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CsvIngestionException(String message) {
        super(message);
    }

    public CsvIngestionException(Throwable cause) {
        super(cause);
    }
}
