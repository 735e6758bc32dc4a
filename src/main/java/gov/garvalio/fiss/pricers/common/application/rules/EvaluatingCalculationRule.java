package gov.garvalio.fiss.pricers.common.application.rules;

import java.util.List;

/**
 * Runs its rules in order, skipping those that should not execute, until one completes the
 * calculation.
 */
public class EvaluatingCalculationRule<I, O, C extends CalculationContext<I, O>> implements CalculationRule<I, O, C> {

    private final List<CalculationRule<I, O, C>> rules;

    public EvaluatingCalculationRule(List<CalculationRule<I, O, C>> rules) {
        this.rules = rules;
    }

    @Override
    public void calculate(C context) {
        for (CalculationRule<I, O, C> rule : rules) {
            if (context.isCalculationCompleted()) {
                return;
            }
            if (rule.shouldExecute(context)) {
                rule.calculate(context);
            }
        }
    }
}
