/*
 * Turns an alert's time into a localized sentence for alert lists. A null time gives a no-time
 * label, and time unit 1 formats the specified moment through DateFormattingUtils. Every other
 * unit describes an offset before the event, and a zero offset is shown as at-event-time. Offset
 * descriptions pick a plural unit word, format the count with it, then wrap that text in a
 * before-event template.
 */
package com.welmevia.ui.item.alert;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.welmevia.R;
import com.welmevia.app.DateFormattingUtils;
import com.welmevia.data.model.item.ItemAlert;

/**
 * Class that provides a method for creating appropriate description of alert time
 * on the basis of {@link ItemAlert.Time}
 */
public class AlertTimeDescriptionBuilder {

    private Context context;

    public AlertTimeDescriptionBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public String buildAlertTimeDescription(@Nullable ItemAlert.Time time) {
        if (time == null) {
            return context.getString(R.string.alert_list_no_time);
        }
        if (time.getTimeUnit() == 1) { //Simple alert on specific moment
            return context.getString(
                    R.string.alert_list_time_on_date_template,
                    new DateFormattingUtils()
                            .buildAlertDateTime(time.getSpecifiedTime()));
        } else {
            //Alert some time before the event time
            if (time.getReminderTime() == 0) {
                return context.getString(R.string.alert_list_time_at_event_time);
            }
            return buildAlertTimeDescriptionForBeforehandAlert(time);
        }
    }

    private String buildAlertTimeDescriptionForBeforehandAlert(@NonNull ItemAlert.Time time) {
        // Throws IllegalArgumentException when an absolute time is set, because this path only
        // describes offsets.
        Preconditions.checkArgument(time.getSpecifiedTime() == null,
                "This method cannot be used with alert on specific time");

        int pluralId = 0;

        // Units 4, 3 and 2 map to minute, hour and day plurals. Unit 1 or any other value returns
        // an empty string, although the public method never sends unit 1 here.
        switch (time.getTimeUnit()) {
            case 4:
                pluralId = R.plurals.plurals_minute;
                break;
            case 3:
                pluralId = R.plurals.plurals_hour;
                break;
            case 2:
                pluralId = R.plurals.plurals_day;
                break;
            case 1:
            default:
            //Means that we have wrong time unit
                return "";
        }

        // The count is cast to int only to choose the plural form; for example, a reminder of 2
        // with unit 3 selects the hour plural for a quantity of 2.
        String pluralTimeUnit = context.getResources()
                .getQuantityString(pluralId, ((int) time.getReminderTime()));

        // The uncast reminder value and the unit word fill the count template, and that result is
        // nested inside the before-event template.
        String timeWithUnitPlural = context.getString(R.string.alert_list_time_template,
                time.getReminderTime(), pluralTimeUnit);
        return context.getString(R.string.alert_list_time_before_event_template,
                timeWithUnitPlural);
    }

}
