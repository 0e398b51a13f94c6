/*
 * Tests day counting in DateHelper. `restoreZone` puts back the default time zone that the first
 * test changes.
 */
package com.welmevia.helper.time;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateHelperTest {

    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void daysBetweenCountsWholeDaysAcrossTheSpringClockChange() {
        // Berlin's clocks go forward on 29 March 2026, so that day has 23 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // GregorianCalendar counts months from zero, so 2 is March.
        GregorianCalendar before = new GregorianCalendar(2026, 2, 28, 10, 0);
        GregorianCalendar after = new GregorianCalendar(2026, 2, 30, 9, 0);

        // From 10:00 to 09:00 two days later is 46 hours, because of the short day. The count is
        // still 2 because it is taken in calendar days, and it is the same with the arguments
        // swapped.
        assertEquals(2, DateHelper.getDaysBetweenWithAlign(before.getTime(), after.getTime()));
        assertEquals(2, DateHelper.getDaysBetweenWithAlign(after.getTime(), before.getTime()));
    }

    @Test
    public void fullDaysBetweenCountsTheWholeDaysWhenTheStartIsEarlierInItsDay() {
        GregorianCalendar start = new GregorianCalendar(2026, 2, 1, 10, 0);
        GregorianCalendar end = new GregorianCalendar(2026, 2, 3, 12, 0);

        // From 10:00 to 12:00 two days later is 50 hours, which is 2 whole days.
        assertEquals(2, DateHelper.getFullDaysBetween(start, end));
    }
}
