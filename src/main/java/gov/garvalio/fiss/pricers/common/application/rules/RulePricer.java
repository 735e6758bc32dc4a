package gov.garvalio.fiss.pricers.common.application.rules;

import gov.garvalio.fiss.pricers.common.application.ClaimProcessor;

import java.util.List;

/**
 * Prices a claim by making the year's context and running the year's rules on it.
 */
public abstract class RulePricer<I, O, C extends CalculationContext<I, O>> implements ClaimProcessor<I, O> {

    private final EvaluatingCalculationRule<I, O, C> rules;

    protected RulePricer(List<CalculationRule<I, O, C>> rules) {
        this.rules = new EvaluatingCalculationRule<>(rules);
    }

    protected abstract C createContext(I input);

    @Override
    public O process(I input) {
        C context = createContext(input);
        rules.calculate(context);
        return context.getOutput();
    }
}
