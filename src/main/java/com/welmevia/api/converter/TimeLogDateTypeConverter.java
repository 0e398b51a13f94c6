package com.welmevia.api.converter;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Date only, with no time part. The default locale and time zone are used because none is given. One format per
 * thread: the mappers share this converter, and two loads of the time logs read the server's answer at once.
 */
public class TimeLogDateTypeConverter extends DateTypeConverter {

    private final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    @Override
    public DateFormat getDateFormat() {
        return dateFormat.get();
    }
}
