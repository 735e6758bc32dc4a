package gov.garvalio.fiss.pricers.common.application.rules;

/**
 * One step of a calculation.
 *
 * @param <I> the request type
 * @param <O> the response type
 * @param <C> the context type
 */
public interface CalculationRule<I, O, C extends CalculationContext<I, O>> {

    /**
     * @return whether this rule applies to the context; a rule that does not is skipped
     */
    default boolean shouldExecute(C context) {
        return true;
    }

    void calculate(C context);
}
