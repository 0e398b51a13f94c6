/*
 * Lists recurrence choices, each with a code equal to its position. Each choice turns into display
 * labels through App.getString_ and into a period length in milliseconds.
 */
package com.welmevia.data.model.item;

import com.welmevia.R;
import com.welmevia.app.App;

public enum ItemRecurringPeriod {
    No(0),
    Daily(1),
    Weekly(2),
    Monthly(3),
    Yearly(4);

    public final int code;

    ItemRecurringPeriod(int code) {
        this.code = code;
    }

    public static ItemRecurringPeriod fromCode(int code) {
        // Relies on each code matching its position: 2 gives values()[2], which is Weekly, and 5
        // or more falls back to No. A negative code passes this test and makes the array access
        // throw.
        return code < values().length ? values()[code] : No;
    }

    /**
     * toAdverbString and toInterfaceString use separate label sets, and both fall back to the none
     * label for No.
     */
    public String toAdverbString() {
        switch (this) {
            case Daily:
                return App.getString_(R.string.label_recurring_daily);
            case Weekly:
                return App.getString_(R.string.label_recurring_weekly);
            case Monthly:
                return App.getString_(R.string.label_recurring_monthly);
            case Yearly:
                return App.getString_(R.string.label_recurring_yearly);
            case No:
            default:
                return App.getString_(R.string.label_recurring_none);
        }
    }

    public String toInterfaceString() {
        switch (this) {
            case Daily:
                return App.getString_(R.string.label_recurring_day);
            case Weekly:
                return App.getString_(R.string.label_recurring_week);
            case Monthly:
                return App.getString_(R.string.label_recurring_month);
            case Yearly:
                return App.getString_(R.string.label_recurring_year);
            case No:
            default:
                return App.getString_(R.string.label_recurring_none);
        }
    }

    public long toTimeInMillis() {
        switch (this) {
            case Daily:
                // 24 × 60 × 60 × 1000 ms, one day.
                return 86400000L;
            case Weekly:
                // 7 × 86400000 ms.
                return 604800000L;
            case Monthly:
                // 31 days
                return 2678400000L;
            case Yearly:
                // 52 weeks
                return 31449600000L;
            case No:
            default:
                // No returns the largest long. It compares as longer than every real period, and
                // adding it to a positive time overflows.
                return Long.MAX_VALUE;
        }
    }
}
