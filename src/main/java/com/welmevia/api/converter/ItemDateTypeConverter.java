package com.welmevia.api.converter;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date converter for items; a null date is written as an empty string.
 */
public class ItemDateTypeConverter extends DateTypeConverter {

    /**
     * Z writes the offset as a sign and four digits, e.g. +0200. Locale.US keeps the digits and
     * text fixed whatever the device locale is. One per thread: the mappers share this converter, and pages of items
     * are read on several worker threads at once.
     */
    private final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        }
    };

    @Override
    public DateFormat getDateFormat() {
        return dateFormat.get();
    }

    @Override
    public void serialize(Date object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        if (object == null) {
            jsonGenerator.writeStringField(fieldName, "");
        } else {
            super.serialize(object, fieldName, writeFieldNameForObject, jsonGenerator);
        }
    }
}
