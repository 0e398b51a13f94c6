/*
 * Date and calendar arithmetic for recurring items and calendar views, using java.util Calendar
 * and ThreeTenBP types in the default time zone and locale. Methods convert between Date, millis
 * and LocalDate, add or count days, weeks, months and years, and map an ItemRecurringPeriod to one
 * of those units. Some counting methods change the Calendar passed to them. A static TimeZoneUtils
 * instance serves range formatting and time zone lookup. A static flag for the detail view's week
 * mode is shared across the process through its getter and setter.
 */
package com.welmevia.helper.time;

import android.content.Context;
import android.text.format.DateUtils;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.ItemRecurringPeriod;
import com.welmevia.helper.CalendarHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.WeekFields;

public final class DateHelper {

    /**
     * Preference key for the week start. The stored value is a java.util.Calendar day constant
     * held as a string.
     */
    private static final String KEY_WEEK_START_DAY = "preferences_week_start_day";
    /**
     * Means no choice has been made, so getFirstDayOfWeek(Context) falls back to the locale's
     * first day.
     */
    private static final String WEEK_START_DEFAULT = "-1";
    private static final CalendarHelper.TimeZoneUtils mTZUtils = new CalendarHelper.TimeZoneUtils();

    /**
     * Built once at class load with the default locale of that moment and shared by all calls,
     * giving values such as "05 Mar".
     */
    private static final SimpleDateFormat DATE_AND_MONTH_FORMATTER = new SimpleDateFormat("dd MMM");

    /**
     * Static state shared by the whole process, and only the setter below changes it.
     */
    private static boolean mAllowWeekForDetailView = false;

    public static Date addDays(Date date, int i) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Calendar.add carries into larger fields, so adding 3 days to the 30th of a 31-day month
        // lands on the 2nd of the next month.
        cal.add(Calendar.DATE, i);
        return cal.getTime();
    }

    public static Date addWeeks(Date date, int i) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.WEEK_OF_YEAR, i);
        return cal.getTime();
    }

    public static Date addMonths(Date date, int i) {

        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // When the target month is shorter, Calendar clamps the day, so adding 1 month to January
        // 31 gives the last day of February.
        cal.add(Calendar.MONTH, i);

        return cal.getTime();
    }

    public static Date addYears(Date date, int i) {

        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.YEAR, i);

        return cal.getTime();
    }

    public static boolean areDatesAtSameDay(Date date, Date date2) {

        if (date == null || date2 == null) {
            return false;
        }

        Calendar cal = new GregorianCalendar();
        Calendar cal2 = new GregorianCalendar();

        cal.setTime(date);
        cal2.setTime(date2);

        // Compares year and day of year in the default time zone, so two instants can differ by
        // almost 24 hours and still match.
        return (cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) &&
                (cal.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isDateInRange(final Date dateToCheck, final Date startRange, final Date endRange) {
        // Both ends are inclusive, and a null in any argument gives false.
        return (dateToCheck != null)
                && (startRange != null)
                && (endRange != null)
                && dateEqualOrAfter(dateToCheck, startRange)
                && dateEqualOrBefore(dateToCheck, endRange);
    }

    private static boolean dateEqualOrAfter(Date dateToCheck, Date dateRange) {
        if (dateToCheck.equals(dateRange)) {
            return true;
        }

        return dateToCheck.after(dateRange);
    }

    private static boolean dateEqualOrBefore(Date dateToCheck, Date dateRange) {
        if (dateToCheck.equals(dateRange)) {
            return true;
        }

        return dateToCheck.before(dateRange);
    }

    public static int getDaysInMonth(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        // Uses the actual maximum for that month and year, so February of a leap year gives 29.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static LocalDate getFirstDayOfWeek() {
        final LocalDate today = LocalDate.now();

        // Value 1 of the locale's dayOfWeek field is the locale's first weekday. Setting it moves
        // today back to the start of the current week, or keeps today if it is that day: a
        // Wednesday under a Sunday-start locale becomes the previous Sunday.
        final WeekFields weekFields = WeekFields.of(Locale.getDefault());
        final TemporalField dayOfWeek = weekFields.dayOfWeek();

        return today.with(dayOfWeek, 1);
    }

    public static Date asDate(LocalDate localDate) {
        // Uses midnight at the start of the day in the default zone. Whole seconds are enough for
        // that instant.
        return new Date(localDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000);
    }

    public static long asMillis(LocalDate localDate) {
        return localDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000;
    }

    public static LocalDate asLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime())
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
    }

    public static LocalDate asLocalDate(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);

        // Calendar months start at 0 and LocalDate months at 1, hence the +1. The date is taken in
        // the default time zone.
        return LocalDate.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String getMonthName(Context context, LocalDate date) {
        // These flags keep only the month, without day or year, formatted for the context's
        // locale.
        return DateUtils.formatDateTime(context, asMillis(date),
                DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    public static String getWeekName(Date date) {
        final Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    public static int getDayOfMonth(Date date) {
        final Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static String getDayAndMonth(Date date) {
        return DATE_AND_MONTH_FORMATTER.format(date);
    }

    public static long getPeriodBetween(Date dateStart, Date dateEnd, ItemRecurringPeriod recurringPeriod) {
        final Instant startDate = Instant.ofEpochMilli(dateStart.getTime());
        final Instant endDate = Instant.ofEpochMilli(dateEnd.getTime());

        // Only the start is set back to midnight, so the end's time of day counts toward the final
        // unit. ChronoUnit.between counts whole units and drops the remainder, and gives a
        // negative count when the end comes first.
        final LocalDateTime localDateTimeStart = LocalDateTime.ofInstant(startDate, ZoneId.systemDefault())
                .with(LocalTime.MIN);
        final LocalDateTime localDateTimeEnd = LocalDateTime.ofInstant(endDate, ZoneId.systemDefault());

        long period;

        switch (recurringPeriod) {
            case Yearly:
                period = ChronoUnit.YEARS.between(localDateTimeStart, localDateTimeEnd);
                break;
            case Monthly:
                period = ChronoUnit.MONTHS.between(localDateTimeStart, localDateTimeEnd);
                break;
            case Weekly:
                period = ChronoUnit.WEEKS.between(localDateTimeStart, localDateTimeEnd);
                break;
            case Daily:
            default:
                // Daily and any other period count days. For example, a start at 18:00 on the 5th
                // becomes 00:00, and an end at 09:00 on the 7th gives 2. A null period throws when
                // the switch reads it.
                period = ChronoUnit.DAYS.between(localDateTimeStart, localDateTimeEnd);
        }

        return period;
    }

    public static Date addPeriodAmount(Date date, int amount, ItemRecurringPeriod recurringPeriod) {
        Date addedDate;

        switch (recurringPeriod) {
            case Yearly:
                addedDate = DateHelper.addYears(date, amount);
                break;
            case Monthly:
                addedDate = DateHelper.addMonths(date, amount);
                break;
            case Weekly:
                addedDate = DateHelper.addWeeks(date, amount);
                break;
            case Daily:
            default:
                // Daily and unlisted periods add days. Month and year steps clamp to the end of a
                // shorter month, as in addMonths.
                addedDate = DateHelper.addDays(date, amount);
        }

        return addedDate;
    }

    public static void copyFields(Calendar source, Calendar target, int[] fields) {
        for (int field : fields) {
            // Fields are set in array order. Calendar resolves the hour from the field set most
            // recently, so with HOUR before HOUR_OF_DAY the 24-hour value wins.
            target.set(field, source.get(field));
        }
    }

    public static int getDaysBetweenWithAlign(Calendar cal1, Calendar cal2) {

        // align time before compare
        copyFields(cal1, cal2, new int[]{Calendar.HOUR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
                Calendar.MILLISECOND});

        // cal2 has been changed in place to carry cal1's time of day, so the caller's Calendar no
        // longer holds its original time.
        final long millis1 = cal1.getTimeInMillis();
        final long millis2 = cal2.getTimeInMillis();

        final long dayInMillis = 1000 * 60 * 60 * 24;
        final long dayDiffInMillis = Math.abs(millis1 - millis2);

        // The absolute difference is rounded to whole days, so argument order does not matter.
        return (int) Math.round((double) dayDiffInMillis / dayInMillis);
    }

    public static int getDaysBetweenWithAlign(Date date1, Date date2) {

        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(date1);

        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(date2);

        return getDaysBetweenWithAlign(cal1, cal2);
    }

    public static Date getStartOfDay(Date date) {
        final Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        // HOUR_OF_DAY is set rather than HOUR, so an afternoon date also goes back to 00:00 and
        // not to 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static Date getMidOfDay(Date date) {
        final Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getEndOfDay(Date date) {
        final Calendar cal = new GregorianCalendar();

        cal.setTime(date);

        // The last millisecond of the day, so an inclusive check such as isDateInRange covers the
        // whole day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    public static void copyTime(Calendar source, Calendar target) {
        // Uses the same field order as getDaysBetweenWithAlign, so target's hour comes from
        // source's HOUR_OF_DAY.
        copyFields(source, target, new int[]{Calendar.HOUR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
                Calendar.MILLISECOND});
    }

    public static int getFullDaysBetween(Calendar calStart, Calendar calEnd) {
        final int oneDayInMilis = 1000 * 60 * 60 * 24;
        int dayCount = Math.abs((int) ((calStart.getTimeInMillis() - calEnd.getTimeInMillis()) / oneDayInMilis));
        if (dayCount == 0) {
            return 0;
        }
        // The division has already dropped the part day, so the count stands as it is. For
        // example, Mar 1 10:00 to Mar 3 12:00 gives 2.
        return dayCount;
    }

    public static int getFullDaysBetween(Date date1, Date date2) {
        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(date1);

        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(date2);
        return getFullDaysBetween(cal1, cal2);
    }

    public static int getFullMonthesBetween(Calendar calStart, Calendar calEnd) {

        // Each month index is year * 12 + month + 1. The +1 on both sides cancels, and the
        // absolute value gives the gap in calendar months whichever argument is later.
        int monthCount = Math.abs(
                calStart.get(Calendar.YEAR) * 12 + calStart.get(Calendar.MONTH) + 1 -
                        (calEnd.get(Calendar.YEAR) * 12 + calEnd.get(Calendar.MONTH) + 1)
        );
        if (monthCount == 0) {
            return 0;
        } else {
            // A calendar month is dropped when calStart's day of month is lower than calEnd's.
            // With calStart on Mar 10 and calEnd on Jan 15, the gap of 2 becomes 1.
            if (calStart.get(Calendar.DAY_OF_MONTH) < calEnd.get(Calendar.DAY_OF_MONTH)) {
                return monthCount - 1;
            } else {
                return monthCount;
            }
        }
    }

    public static int getFullMonthesBetween(Date date1, Date date2) {
        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(date1);

        Calendar cal2 = new GregorianCalendar();
        cal2.setTime(date2);
        return getFullMonthesBetween(cal1, cal2);
    }

    public static int getFullYearsBetween(Calendar calStart, Calendar calEnd) {

        int yearCount = Math.abs(
                calStart.get(Calendar.YEAR) - calEnd.get(Calendar.YEAR)
        );

        if (yearCount == 0) {
            return 0;
        } else {
            // The same rule by day of year. With calStart at day 50 of the later year and calEnd
            // at day 100 two years earlier, the count of 2 becomes 1.
            if (calStart.get(Calendar.DAY_OF_YEAR) < calEnd.get(Calendar.DAY_OF_YEAR)) {
                return yearCount - 1;
            } else {
                return yearCount;
            }
        }
    }

    public static int getFullYearsBetween(Date date1, Date date2) {
        Calendar calStart = new GregorianCalendar();
        calStart.setTime(date1);
        Calendar calEnd = new GregorianCalendar();
        calEnd.setTime(date2);
        return getFullYearsBetween(calStart, calEnd);
    }

    public static String formatDateRange(Context context, long startMillis, long endMillis, int flags) {
        // Delegates to the shared TimeZoneUtils instance, so every call goes through the same
        // object.
        return mTZUtils.formatDateRange(context, startMillis, endMillis, flags);
    }

    public static String getTimeZone(Context context, Runnable runnable) {
        return mTZUtils.getTimeZone(context, runnable);
    }


    /**
     * Reads the week start day from the app preferences.
     *
     * @param context application context
     * @return 6 if the week starts on Saturday, 1 if on Monday, 0 otherwise
     */
    public static int getFirstDayOfWeek(Context context) {
        // The preference is read through Injection, not the context argument. A stored value that
        // isn't a number makes parseInt throw.
        String firstDayOfWeek = Injection.provideAppPreferences().getString(KEY_WEEK_START_DAY, WEEK_START_DEFAULT);
        int weekStartDay = WEEK_START_DEFAULT.equals(firstDayOfWeek) ?
                Calendar.getInstance().getFirstDayOfWeek() : Integer.parseInt(firstDayOfWeek);

        // Maps the Calendar constants 7 (Saturday) and 2 (Monday) to the 0-based codes 6 and 1
        // that isSaturday and isSunday take as weekStart. Every other start, Sunday included,
        // gives 0.
        if (weekStartDay == Calendar.SATURDAY) {
            return 6;
        }
        if (weekStartDay == Calendar.MONDAY) {
            return 1;
        }
        return 0;
    }

    public static boolean getAllowWeekForDetailView() {
        return mAllowWeekForDetailView;
    }

    public static void setAllowWeekForDetailView(boolean allowWeekForDetailView) {
        mAllowWeekForDetailView = allowWeekForDetailView;
    }

    public static String getDayOfWeekString(long currentTime, Context context) {
        // The returned zone is not used.
        getTimeZone(context, null);
        int flags = DateUtils.FORMAT_SHOW_WEEKDAY;
        // Equal start and end with only the weekday flag ask for a single instant's weekday name.
        return mTZUtils.formatDateRange(context, currentTime, currentTime, flags);
    }

    /**
     * Returns the Julian day number for the given time shifted by the time zone offset.
     *
     * @param millis         time in milliseconds since the epoch
     * @param timeZoneOffset time zone offset in milliseconds
     * @return Julian day number
     */
    public final static int getJulianDay(long millis, long timeZoneOffset) {
        // 86400000 ms per day, 2440588 is the Julian day number of Jan 1, 1970
        return (int) ((millis + timeZoneOffset) / 86400000L) + 2440588;
    }

    public static int getJulianDay(Calendar calendar) {
        final long millis = calendar.getTimeInMillis();
        final TimeZone timeZone = calendar.getTimeZone();
        // The offset includes daylight saving at that instant, so the day number follows local
        // time in the Calendar's own zone.
        final int offset = timeZone.getOffset(millis);
        return getJulianDay(millis, offset);
    }

    // days and week starts count from 0 (Sunday) to 6 (Saturday)
    public static boolean isSaturday(int day, int weekStart) {
        // In the code, day is a position counted from weekStart. With a Monday start (1), position
        // 5 is Saturday, and with a Saturday start (6), position 0 is.
        return weekStart == 0 && day == 6 ||
                weekStart == 1 && day == 5 ||
                weekStart == 6 && day == 0;
    }

    public static boolean isSunday(int day, int weekStart) {
        // With a Monday start, Sunday is the last position, 6. With a Saturday start it is
        // position 1.
        return weekStart == 0 && day == 0 ||
                weekStart == 1 && day == 6 ||
                weekStart == 6 && day == 1;
    }

}
