package com.velbetix.foundationmoudle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeUtilTest {

    private TimeZone deviceZone;

    @Before
    public void setDeviceInChina() {
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void serverUtcTimesShowInTheDeviceZone() {
        assertEquals("2017-06-11", TimeUtil.toDateString("2017-06-10T16:30:00Z"));
        assertEquals("00:30", TimeUtil.toTimeString("2017-06-10T16:30:00Z"));
        assertEquals("星期日", TimeUtil.getWeekDayName("2017-06-10T16:30:00Z"));
        // The schedule lists group matches under one header by comparing these date strings.
        assertEquals(TimeUtil.toDateString("2017-06-11T01:00:00.000Z"),
                TimeUtil.toDateString("2017-06-11T12:00:00Z"));
        // A live match passes its period code ("1H"), which is no time.
        assertEquals("", TimeUtil.toTimeString("1H"));
    }

    @Test
    public void nowComparesWithTheAdEndTimeAsText() {
        String endedAt = "2017-06-10T12:00:00Z";
        long endMillis = 1497096000000L;
        assertEquals(endedAt, TimeUtil.formatMillisUtc(endMillis));
        assertEquals("1970-01-01T00:00:00Z", TimeUtil.formatMillisUtc(0));
        assertTrue(TimeUtil.formatMillisUtc(endMillis + 1000).compareToIgnoreCase(endedAt) > 0);
        assertTrue(TimeUtil.formatMillisUtc(endMillis - 1000).compareToIgnoreCase(endedAt) < 0);
    }
}
