package com.velbetix.foundationmoudle.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for the stats screens. Values are rounded half up from their decimal text,
 * so 0.15 to one place gives 0.2 and 66.5 to none gives 67.
 */
public class BigDecimalUtil {

    private static final int DEFAULT_SCALE = 2;

    /**
     * The value with exactly scale decimals, e.g. (66.66, 0) gives "67" and (2.0, 1) gives "2.0".
     */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double add(double first, double second) {
        return BigDecimal.valueOf(first).add(BigDecimal.valueOf(second)).doubleValue();
    }

    /**
     * dividend / divisor rounded to scale decimals, e.g. (25, 10, 1) gives 2.5. A per-match
     * average over no matches (divisor 0) is 0.
     */
    public static double divide(double dividend, double divisor, int scale) {
        if (divisor == 0) {
            return 0;
        }
        return BigDecimal.valueOf(dividend)
                .divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * divide with two decimals, e.g. (7, 3) gives 2.33.
     */
    public static double divideDefaultScale(double dividend, double divisor) {
        return divide(dividend, divisor, DEFAULT_SCALE);
    }
}
