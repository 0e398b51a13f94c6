package com.welmevia.api.converter;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Date only, with no time part. The default locale and time zone are used because none is given.
 */
public class TimeLogDateTypeConverter extends DateTypeConverter {

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public DateFormat getDateFormat() {
        return dateFormat;
    }
}
