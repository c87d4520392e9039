package com.velbetix.foundationmoudle.utils;

import java.math.BigDecimal;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A number without trailing zeros, e.g. "175.0" gives "175" and "75.30" gives "75.3". Text
     * that is not a number is returned as it is.
     */
    public static String formatNumber(String number) {
        try {
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * The text between the first open and the next close after it, e.g. ("[match](12)", "(", ")")
     * gives "12"; null when either is missing.
     */
    public static String substringBetween(String text, String open, String close) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf(open);
        if (start < 0) {
            return null;
        }
        start += open.length();
        int end = text.indexOf(close, start);
        return end < 0 ? null : text.substring(start, end);
    }
}
