package gov.garvalio.fiss.pricers.common.api;

/**
 * Raised when a claim's service lines cannot be priced as given.
 */
public class ServiceLineValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceLineValidationException(String message) {
        super(message);
    }
}
