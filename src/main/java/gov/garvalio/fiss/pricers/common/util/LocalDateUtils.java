/*
 * A date test where equality counts: a date equal to the other passes.
 */
package gov.garvalio.fiss.pricers.common.util;

import java.time.LocalDate;

import lombok.experimental.UtilityClass;

@UtilityClass
public class LocalDateUtils {

    public static boolean isAfterOrEqual(LocalDate date, LocalDate other) {
        return !date.isBefore(other);
    }
}
