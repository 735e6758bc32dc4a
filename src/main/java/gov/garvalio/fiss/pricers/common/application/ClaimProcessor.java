package gov.garvalio.fiss.pricers.common.application;

/**
 * Prices one claim.
 *
 * @param <I> the request type
 * @param <O> the response type
 */
public interface ClaimProcessor<I, O> {

    O process(I input);
}
