package gov.garvalio.fiss.pricers.common.api;

/**
 * Raised when the pricer itself is broken, such as a year's processor that cannot be created.
 */
public class InternalPricerException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InternalPricerException(String message, Throwable cause) {
        super(message, cause);
    }
}
