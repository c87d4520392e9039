package com.velbetix.foundationmoudle.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BigDecimalUtilTest {

    @Test
    public void perMatchAveragesRoundHalfUpToOneDecimal() {
        assertEquals("2.5", "" + BigDecimalUtil.divide(25, 10, 1));
        assertEquals("1.5", BigDecimalUtil.format(BigDecimalUtil.divide(9, 6, 1), 1));
        assertEquals("0.7", "" + BigDecimalUtil.divide(2, 3, 1));
        assertEquals("15.0", "" + BigDecimalUtil.divide(BigDecimalUtil.add(120, 30), 10, 1));
        assertEquals("2.33", "" + BigDecimalUtil.divideDefaultScale(7, 3));
        // A team or player without attended matches.
        assertEquals("0.0", BigDecimalUtil.format(BigDecimalUtil.divide(4, 0, 1), 1));
    }

    @Test
    public void formatRoundsHalfUpFromTheDecimalValue() {
        assertEquals("67", BigDecimalUtil.format(66.7, 0));
        assertEquals("67", BigDecimalUtil.format(66.5, 0));
        assertEquals("66", BigDecimalUtil.format(66.49, 0));
        assertEquals("0.2", BigDecimalUtil.format(0.15, 1));
        assertEquals("7.0", BigDecimalUtil.format(7, 1));
        assertEquals("6.9", BigDecimalUtil.format(6.85, 1));
    }
}
