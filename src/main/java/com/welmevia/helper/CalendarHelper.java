package com.welmevia.helper;

import android.content.Context;
import android.text.format.DateUtils;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date arithmetic of the month and week calendars. Weeks start on the default locale's first day
 * of the week, like the calendar's week header.
 */
public class CalendarHelper {

    /** Rows of a month page: every month fits in six weeks. */
    private static final int MONTH_ROWS = 6;

    /** The days shown on one calendar page, row by row, seven per row. */
    public static class WelmeviaCalendar {
        public final List<LocalDate> dateList;

        WelmeviaCalendar(List<LocalDate> dateList) {
            this.dateList = dateList;
        }
    }

    /**
     * Six weeks starting with the week that holds the first day of date's month. With isRtl each
     * row is reversed, so the week's first day is drawn at the right.
     */
    public static WelmeviaCalendar getMonthCalendar(LocalDate date, boolean isRtl) {
        LocalDate start = weekStart(date.withDayOfMonth(1));
        List<LocalDate> dates = new ArrayList<>(MONTH_ROWS * 7);
        for (int row = 0; row < MONTH_ROWS; row++) {
            dates.addAll(week(start.plusWeeks(row), isRtl));
        }
        return new WelmeviaCalendar(dates);
    }

    /** The seven days of the week that holds date. */
    public static WelmeviaCalendar getWeekCalendar(LocalDate date, boolean isRtl) {
        return new WelmeviaCalendar(week(weekStart(date), isRtl));
    }

    public static boolean isEqualsMonth(LocalDate date1, LocalDate date2) {
        return date1 != null && date2 != null
                && date1.getYear() == date2.getYear() && date1.getMonthValue() == date2.getMonthValue();
    }

    /** True when date lies in a month before the month of base. */
    public static boolean isLastMonth(LocalDate date, LocalDate base) {
        return date.withDayOfMonth(1).isBefore(base.withDayOfMonth(1));
    }

    /** True when date lies in a month after the month of base. */
    public static boolean isNextMonth(LocalDate date, LocalDate base) {
        return date.withDayOfMonth(1).isAfter(base.withDayOfMonth(1));
    }

    public static boolean isToday(LocalDate date) {
        return LocalDate.now().equals(date);
    }

    static LocalDate weekStart(LocalDate date) {
        DayOfWeek firstDay = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        return date.with(TemporalAdjusters.previousOrSame(firstDay));
    }

    private static List<LocalDate> week(LocalDate start, boolean isRtl) {
        List<LocalDate> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(start.plusDays(i));
        }
        if (isRtl) {
            Collections.reverse(days);
        }
        return days;
    }

    /** Formats dates and times in the device's time zone. */
    public static class TimeZoneUtils {

        public String formatDateRange(Context context, long startMillis, long endMillis, int flags) {
            StringBuilder builder = new StringBuilder(50);
            Formatter formatter = new Formatter(builder, Locale.getDefault());
            String timeZone = (flags & DateUtils.FORMAT_UTC) != 0 ? "UTC" : getTimeZone(context, null);
            return DateUtils.formatDateRange(context, formatter, startMillis, endMillis, flags, timeZone).toString();
        }

        /**
         * The app has no time zone setting of its own, so this is always the device's zone and
         * callback, which would run when the zone setting is read asynchronously, is never needed.
         */
        public String getTimeZone(Context context, Runnable callback) {
            return TimeZone.getDefault().getID();
        }
    }
}
