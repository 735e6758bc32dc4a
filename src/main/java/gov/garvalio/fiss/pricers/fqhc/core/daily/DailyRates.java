/*
 * Immutable set of five daily rates: Lombok's Value makes the fields final and adds an all-args
 * constructor and getters, so the rates are fixed at construction.
 */
package gov.garvalio.fiss.pricers.fqhc.core.daily;

import gov.garvalio.fiss.pricers.common.api.annotations.FixedValue;

import java.math.BigDecimal;

import lombok.Value;

@Value
public class DailyRates {

    private @FixedValue BigDecimal dailyBaseRate;

    private @FixedValue BigDecimal dailyAddRate;

    private @FixedValue BigDecimal dailyIopRateLte3;

    private @FixedValue BigDecimal dailyIopRateGte4;

    private @FixedValue BigDecimal dailyGafRate;
}
