/*
 * Describes the time-log response: an array of entries under "list" plus a "total_spent" long. The
 * nested entry type carries a date, description and several long ids, and it names its own
 * converter for the date.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.welmevia.api.converter.TimeLogDateTypeConverter;

import java.util.Date;

/**
 * Time log Response Wrapper
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeLogResponseJson {

    /**
     * Stays null when "list" is missing or is not a JSON array.
     */
    @JsonField(name = "list")               public TimeLogJson[]  TimeLogs;
    @JsonField(name = "total_spent")        public long           TotalSpent;


    /**
     * A static nested class, so the mappers can create it without an enclosing response.
     */
    @JsonObject
    public static class TimeLogJson {

        /**
         * The typeConverter attribute selects TimeLogDateTypeConverter for this date.
         */
        @JsonField(name = "date", typeConverter = TimeLogDateTypeConverter.class)   public Date   Date;
        @JsonField(name = "description")                                            public String Description;
        @JsonField(name = "item_id")                                                public long   ItemExtenralId;
        @JsonField(name = "log_id")                                                 public long   LogId;
        @JsonField(name = "logger_id")                                              public long   LoggerId;
        @JsonField(name = "time_spent")                                             public long   TimeSpent;
        @JsonField(name = "user_id")                                                public long   UserExteneralId;

    }

}
