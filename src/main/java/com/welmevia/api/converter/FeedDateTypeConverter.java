/*
 * Supplies LoganSquare's date converter with a single DefaultDateFormatter, created per converter
 * instance, which it uses both to read date strings from JSON and to write dates back.
 */
package com.welmevia.api.converter;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;
import com.bluelinelabs.logansquare.typeconverters.DefaultDateFormatter;

import java.text.DateFormat;

public class FeedDateTypeConverter extends DateTypeConverter {

    private DateFormat dateFormat = new DefaultDateFormatter();

    @Override
    public DateFormat getDateFormat() {
        return dateFormat;
    }
}
