/*
 * Models an alert set on an item: an id, a repeat count and interval, and a nested Time saying
 * when it fires. Time holds either a fixed Date or a reminderTime amount, with timeUnit recording
 * which. Both classes are plain beans so the JSON mappers and Parcel wrappers can fill them
 * through setters or a constructor, and both compare by value over every field.
 */
package com.welmevia.data.model.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@org.parceler.Parcel(org.parceler.Parcel.Serialization.BEAN)
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemAlert {

    @JsonField
    private long id;
    @JsonField
    private long repeatTimes;
    @JsonField
    private long repeatInterval;
    @JsonField
    private Time alertTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(long repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public long getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public Time getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(Time alertTime) {
        this.alertTime = alertTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemAlert itemAlert = (ItemAlert) o;

        if (id != itemAlert.id) return false;
        if (repeatTimes != itemAlert.repeatTimes) return false;
        if (repeatInterval != itemAlert.repeatInterval) return false;
        // Two alerts whose alertTime is null are equal; otherwise the comparison defers to
        // Time.equals.
        return alertTime != null ? alertTime.equals(itemAlert.alertTime) : itemAlert.alertTime == null;

    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its high and low halves; for id 4294967301, which
        // is 2^32 plus 5, the halves are 1 and 5, giving 4.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (repeatTimes ^ (repeatTimes >>> 32));
        result = 31 * result + (int) (repeatInterval ^ (repeatInterval >>> 32));
        result = 31 * result + (alertTime != null ? alertTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemAlert{" +
                "id=" + id +
                ", repeatTimes=" + repeatTimes +
                ", repeatInterval=" + repeatInterval +
                ", alertTime=" + alertTime +
                '}';
    }

    /**
     * Codes stored in Time.timeUnit; SPECIFIED_TIME is what the Date constructor sets, while the
     * others pair with a reminderTime amount. Nothing here checks that a stored int is one of
     * these codes.
     */
    public @interface TimeUnit {
        int SPECIFIED_TIME = 1;
        int DAYS_BEFORE = 2;
        int HOURS_BEFORE = 3;
        int MINUTES_BEFORE = 4;
    }

    @org.parceler.Parcel(org.parceler.Parcel.Serialization.BEAN)
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class Time {

        @JsonField
        @TimeUnit
        private int timeUnit;
        @JsonField
        private long reminderTime;
        @Nullable
        @JsonField(typeConverter = ItemAlertDateTypeConverter.class)
        private Date specifiedTime;

        /**
         * Needed by the JSON mapper, which creates an empty Time and then calls the setters.
         */
        public Time() {
        }

        /**
         * Leaves specifiedTime null, so the value lives only in reminderTime.
         */
        public Time(@TimeUnit int timeUnit, long time) {
            this(timeUnit, time, null);
        }

        /**
         * Pins the unit to SPECIFIED_TIME and marks reminderTime with -1, so the Date is the only
         * meaningful value.
         */
        public Time(@NonNull Date specifiedTime) {
            this(ItemAlert.TimeUnit.SPECIFIED_TIME, -1, specifiedTime);
        }

        /**
         * Parceler rebuilds a Time by calling this with the three values read from the parcel, in
         * this argument order.
         */
        @org.parceler.ParcelConstructor
        public Time(@TimeUnit int timeUnit, long reminderTime, @Nullable Date specifiedTime) {
            this.timeUnit = timeUnit;
            this.reminderTime = reminderTime;
            this.specifiedTime = specifiedTime;
        }

        public int getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(int timeUnit) {
            this.timeUnit = timeUnit;
        }

        public long getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(long reminderTime) {
            this.reminderTime = reminderTime;
        }

        @Nullable
        public Date getSpecifiedTime() {
            return specifiedTime;
        }

        public void setSpecifiedTime(@Nullable Date specifiedTime) {
            this.specifiedTime = specifiedTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Time time = (Time) o;

            if (timeUnit != time.timeUnit) return false;
            if (reminderTime != time.reminderTime) return false;
            return specifiedTime != null ? specifiedTime.equals(time.specifiedTime) : time.specifiedTime == null;

        }

        @Override
        public int hashCode() {
            // Same 31-multiplier scheme as ItemAlert.hashCode, so equal Times always hash alike,
            // as equals requires.
            int result = timeUnit;
            result = 31 * result + (int) (reminderTime ^ (reminderTime >>> 32));
            result = 31 * result + (specifiedTime != null ? specifiedTime.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Time{" +
                    "timeUnit=" + timeUnit +
                    ", reminderTime=" + reminderTime +
                    ", specifiedTime=" + specifiedTime +
                    '}';
        }
    }

}
