/*
 * Covers two shared mechanisms. One is rule evaluation: rules run in list order, a rule whose
 * shouldExecute is false is skipped, and a rule that marks the calculation completed stops the
 * rest. The other is year dispatch: a processor registered for a year is found by federal fiscal
 * year, while a lookup that lands on an unregistered year fails with the date and field name.
 */
package gov.garvalio.fiss.pricers.common.application;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationContext;
import gov.garvalio.fiss.pricers.common.application.rules.CalculationRule;
import gov.garvalio.fiss.pricers.common.application.rules.EvaluatingCalculationRule;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RulesAndYearLookupTest {

    /**
     * The input is a fixed string and the output a list that records which rules ran.
     */
    static class Context extends CalculationContext<String, List<String>> {
        Context() {
            super("claim", new ArrayList<>());
        }
    }

    /**
     * Builds a rule whose applicability and completion are fixed, so each test row states its
     * effect directly.
     */
    static CalculationRule<String, List<String>, Context> rule(String name, boolean applies, boolean completes) {
        return new CalculationRule<>() {
            @Override
            public boolean shouldExecute(Context context) {
                return applies;
            }

            @Override
            public void calculate(Context context) {
                context.getOutput().add(name);
                if (completes) {
                    context.setCalculationCompleted();
                }
            }
        };
    }

    /**
     * Returns its registered year string, so the test can see which registration answered.
     */
    public static class Processor implements ClaimProcessor<String, String> {
        private final String year;

        public Processor(String year) {
            this.year = year;
        }

        @Override
        public String process(String input) {
            return year;
        }
    }

    @Test
    void rulesRunInOrderSkippingThoseThatDoNotApplyUntilOneCompletes() {
        Context context = new Context();

        // "skipped" would complete the calculation, but its shouldExecute is false, so it never
        // runs.
        new EvaluatingCalculationRule<>(List.of(rule("first", true, false), rule("skipped", false, true),
                rule("completing", true, true), rule("after", true, false))).calculate(context);

        // "after" is absent because "completing" ended evaluation before it.
        assertThat(context.getOutput()).containsExactly("first", "completing");
    }

    @Test
    void registeredYearGivesItsProcessorAndAnyOtherYearIsNotImplemented() throws YearNotImplementedException {
        PricerDispatch.YearReference<String, String> years = new PricerDispatch.YearReference<>();
        // Registers the year with the processor class and the string it returns.
        years.register(2026, Processor.class, "FY2026");
        LocalDate october = LocalDate.of(2025, 10, 1);

        // 1 October 2025 starts federal fiscal year 2026, so the registered processor answers.
        assertThat(years.fromFederalFiscalYear(october, "dischargeDate").process("claim")).isEqualTo("FY2026");
        // The same date is calendar year 2025, which has no registration.
        assertThatThrownBy(() -> years.fromCalendarYear(october, "serviceThroughDate"))
                .isInstanceOfSatisfying(YearNotImplementedException.class, e -> {
                    assertThat(e.getDate()).isEqualTo(october);
                    assertThat(e.getFieldName()).isEqualTo("serviceThroughDate");
                });
    }
}
