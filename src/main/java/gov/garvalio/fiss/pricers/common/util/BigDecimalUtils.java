package gov.garvalio.fiss.pricers.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.experimental.UtilityClass;

/**
 * Comparisons of decimals by value, ignoring scale; a missing value counts as zero, as a blank
 * numeric field does in the provider records, and is not positive.
 */
@UtilityClass
public class BigDecimalUtils {

    /**
     * Zero at the cents scale of the payment amounts.
     */
    public static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2, RoundingMode.UNNECESSARY);

    public static boolean isZero(BigDecimal value) {
        return value == null || value.signum() == 0;
    }

    public static boolean isGreaterThanZero(BigDecimal value) {
        return value != null && value.signum() > 0;
    }

    public static boolean isLessThan(BigDecimal value, BigDecimal other) {
        return value.compareTo(other) < 0;
    }
}
