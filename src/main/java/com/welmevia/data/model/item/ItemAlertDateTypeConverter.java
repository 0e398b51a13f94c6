/*
 * Converts item alert dates between Date and JSON strings. Writing always uses LoganSquare's
 * default date format, while reading accepts that format and three fallbacks tried in turn, so
 * dates produced in other formats still load. Each format is kept per thread because
 * java.text.DateFormat instances are not safe to share across threads.
 */
package com.welmevia.data.model.item;

import com.bluelinelabs.logansquare.typeconverters.DefaultDateFormatter;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemAlertDateTypeConverter implements TypeConverter<Date> {

    /**
     * Primary format, used for every write and as the first attempt on every read, so a value this
     * converter wrote is read back on the first try.
     */
    private final ThreadLocal<java.text.DateFormat> defaultDateFormat =  new ThreadLocal<java.text.DateFormat>() {
        @Override
        protected java.text.DateFormat initialValue() {
            return new DefaultDateFormatter();
        }
    };

    private final ThreadLocal<java.text.DateFormat> enUsFormat = new ThreadLocal<java.text.DateFormat>() {
        @Override
        protected java.text.DateFormat initialValue() {
            return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM, Locale.US);
        }
    };
    /**
     * Medium date and time in the device's default locale, so the text it accepts varies with the
     * user's language.
     */
    private final ThreadLocal<java.text.DateFormat> localFormat = new ThreadLocal<java.text.DateFormat>() {
        @Override
        protected java.text.DateFormat initialValue() {
            return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM);
        }
    };
    /**
     * Month abbreviation, two-digit day, four-digit year and a 24-hour clock, with US month names
     * regardless of the device locale.
     */
    private final ThreadLocal<java.text.DateFormat> twentyFourDateFormat = new ThreadLocal<java.text.DateFormat>() {
        @Override
        protected java.text.DateFormat initialValue() {
            return new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US);
        }
    };

    @Override
    public Date parse(JsonParser jsonParser) throws IOException {
        // getValueAsString(null) returns the null default for a JSON null, so such a value falls
        // through to the final null.
        String date = jsonParser.getValueAsString(null);
        if (date != null) {
            try {
                // Each failure falls to the next format, in the order default, device locale, US
                // medium, then 24-hour; a string none of them accepts yields null rather than an
                // exception.
                return defaultDateFormat.get().parse(date);
            } catch (ParseException e) {
                try {
                    return localFormat.get().parse(date);
                } catch (ParseException localE) {
                    try {
                        return enUsFormat.get().parse(date);
                    } catch (ParseException enE) {
                        try {
                            return twentyFourDateFormat.get().parse(date);
                        } catch (ParseException twentyFourHE) {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void serialize(Date date, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator) throws IOException {
        if (fieldName != null && date != null) {
            jsonGenerator.writeStringField(fieldName, defaultDateFormat.get().format(date));
        } else if (date != null) {
            jsonGenerator.writeString(defaultDateFormat.get().format(date));
        } else {
            // A null date still produces output: the field name when one is given, then a JSON
            // null.
            if (fieldName != null) {
                jsonGenerator.writeFieldName(fieldName);
            }
            jsonGenerator.writeNull();
        }
    }

}
