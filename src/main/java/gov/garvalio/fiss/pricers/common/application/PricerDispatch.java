package gov.garvalio.fiss.pricers.common.application;

import gov.garvalio.fiss.pricers.common.api.InternalPricerException;
import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.reflect.ConstructorUtils;

/**
 * Hands each claim to the processor of its year.
 *
 * @param <I> the request type
 * @param <O> the response type
 * @param <C> the configuration type
 */
public abstract class PricerDispatch<I, O, C extends OpenApiApplicationConfiguration> {

    protected final YearReference<I, O> yearReference = new YearReference<>();
    private final Function<O, String> returnCodeExtractor;

    /**
     * @param configuration the configuration that names the supported years
     * @param returnCodeExtractor gives the return code of a response, reported when it is an error
     */
    protected PricerDispatch(C configuration, Function<O, String> returnCodeExtractor) {
        this.returnCodeExtractor = returnCodeExtractor;
        initializeReferences(configuration);
    }

    protected abstract void initializeReferences(C pricerConfiguration);

    protected abstract ClaimProcessor<I, O> getProcessor(I input) throws YearNotImplementedException, InternalPricerException;

    protected abstract boolean isErrorOutput(O output);

    public O process(I input) throws YearNotImplementedException {
        O output = getProcessor(input).process(input);
        if (isErrorOutput(output)) {
            Reporting.reportEventToNR("PricerError", "returnCode", returnCodeExtractor.apply(output));
        }
        return output;
    }

    /**
     * The federal fiscal year starts on October 1 of the year before the one it is named for.
     */
    public static int federalFiscalYear(LocalDate date) {
        return date.plusMonths(3).getYear();
    }

    /**
     * The processors of the registered years.
     */
    public static class YearReference<I, O> {
        private final Map<Integer, ClaimProcessor<I, O>> processors = new HashMap<>();

        /**
         * Creates the year's processor from the constructor that takes the given arguments.
         */
        public void register(int year, Class<? extends ClaimProcessor<I, O>> processorClass, Object... arguments) {
            try {
                processors.put(year, ConstructorUtils.invokeConstructor(processorClass, arguments));
            } catch (ReflectiveOperationException e) {
                throw new InternalPricerException("Cannot create the processor of " + year, e);
            }
        }

        public ClaimProcessor<I, O> fromCalendarYear(LocalDate date, String fieldName) throws YearNotImplementedException {
            return forYear(date.getYear(), date, fieldName);
        }

        public ClaimProcessor<I, O> fromFederalFiscalYear(LocalDate date, String fieldName) throws YearNotImplementedException {
            return forYear(federalFiscalYear(date), date, fieldName);
        }

        private ClaimProcessor<I, O> forYear(int year, LocalDate date, String fieldName) throws YearNotImplementedException {
            ClaimProcessor<I, O> processor = processors.get(year);
            if (processor == null) {
                throw new YearNotImplementedException(date, fieldName);
            }
            return processor;
        }
    }
}
