package gov.garvalio.fiss.pricers.common.application.rules;

import lombok.Getter;

/**
 * The state of one claim's calculation: its request, the response being filled, and whether the
 * calculation is completed, after which no further rule runs.
 *
 * @param <I> the request type
 * @param <O> the response type
 */
@Getter
public abstract class CalculationContext<I, O> {

    private final I input;
    private final O output;
    private boolean calculationCompleted;

    protected CalculationContext(I input, O output) {
        this.input = input;
        this.output = output;
    }

    public void setCalculationCompleted() {
        this.calculationCompleted = true;
    }
}
