/*
 * Tests how CalendarHelper lays out month and week pages and compares months. The first day of
 * each week comes from the default locale, so tests set it and `restoreLocale` puts it back after
 * every test.
 */
package com.welmevia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CalendarHelperTest {

    /**
     * Captured when the test object is made, so the locale can be restored after each test.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void monthPageHasSixWeeksFromTheLocaleWeekStartOnOrBeforeTheFirst() {
        Locale.setDefault(Locale.US);
        List<LocalDate> sundayStart = CalendarHelper.getMonthCalendar(LocalDate.of(2026, 3, 18), false).dateList;
        assertEquals(42, sundayStart.size());
        // 1 March 2026 is a Sunday: the page starts on it and runs day by day.
        assertEquals(LocalDate.of(2026, 3, 1), sundayStart.get(0));
        // A page has six rows of seven days: the 42nd entry is 41 days after the page's first day.
        assertEquals(LocalDate.of(2026, 4, 11), sundayStart.get(41));

        Locale.setDefault(Locale.GERMANY);
        List<LocalDate> mondayStart = CalendarHelper.getMonthCalendar(LocalDate.of(2026, 3, 18), false).dateList;
        // With Monday as the first day of the week, the page starts on the Monday six days before
        // Sunday the 1st, so the 1st sits at index 6.
        assertEquals(LocalDate.of(2026, 2, 23), mondayStart.get(0));
        assertEquals(LocalDate.of(2026, 3, 1), mondayStart.get(6));
    }

    @Test
    public void rightToLeftReversesEachWeek() {
        Locale.setDefault(Locale.GERMANY);
        List<LocalDate> ltr = CalendarHelper.getMonthCalendar(LocalDate.of(2026, 3, 1), false).dateList;
        List<LocalDate> rtl = CalendarHelper.getMonthCalendar(LocalDate.of(2026, 3, 1), true).dateList;
        // Each of the six rows of seven days must come out mirrored, and no day may move to
        // another row.
        for (int row = 0; row < 6; row++) {
            List<LocalDate> week = new ArrayList<>(ltr.subList(row * 7, row * 7 + 7));
            Collections.reverse(week);
            assertEquals(week, rtl.subList(row * 7, row * 7 + 7));
        }

        // A week page runs from the Monday to the Sunday of the week that holds the given
        // Wednesday.
        List<LocalDate> weekPage = CalendarHelper.getWeekCalendar(LocalDate.of(2026, 3, 4), false).dateList;
        assertEquals(LocalDate.of(2026, 3, 2), weekPage.get(0));
        assertEquals(LocalDate.of(2026, 3, 8), weekPage.get(6));
    }

    @Test
    public void monthComparisonsCrossTheYear() {
        // December counts as the month before January, even though the year changes.
        assertTrue(CalendarHelper.isLastMonth(LocalDate.of(2025, 12, 31), LocalDate.of(2026, 1, 1)));
        assertFalse(CalendarHelper.isLastMonth(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31)));
        assertTrue(CalendarHelper.isNextMonth(LocalDate.of(2026, 1, 1), LocalDate.of(2025, 12, 15)));
        assertFalse(CalendarHelper.isEqualsMonth(LocalDate.of(2026, 1, 5), LocalDate.of(2025, 1, 5)));
        // A null date is never in the same month.
        assertFalse(CalendarHelper.isEqualsMonth(LocalDate.of(2026, 1, 5), null));
    }
}
