package com.welmevia.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Const {
    /**
     * Prefix for the Extra keys, so EMAIL becomes "com.welmevia.android.email".
     */
    public static final String APPLICATION_PACKAGE = "com.welmevia.android";
    /**
     * Fancy WelmeVia date format. It is used to display task's date in fancy way. Example "18 Jun".
     */
    public static final SimpleDateFormat ITEM_INSTANCE_DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());
    /**
     * Regex for text that contains none of the listed special characters.
     */
    public static final String REGEX_SPEC_CHARS = "[^<>\\[\\]\\{\\}|\\\\\\/^~%#:;,.!@#^&*()_+=\"'$%?]+";
    /**
     * String which defines not empty text that is not only whitespace.
     */
    public static final String REGEX_NOT_EMPTY = "^(?!\\s*$).+";
    /**
     * String regexp to determine e-mail address. '@' should be before '.' symbol and '@'
     * shouldn't be the last or first symbol.
     */
    public static final String REGEX_EMAIL = ".+@.+\\..+";
    
    public static final class Extra {
        public static final String EMAIL = APPLICATION_PACKAGE + ".email";
        public static final String FIRST_NAME = APPLICATION_PACKAGE + ".firstName";
        public static final String LAST_NAME = APPLICATION_PACKAGE + ".lastName";
        /**
         * Key to save date as argument.
         */
        public static final String DATE = APPLICATION_PACKAGE + ".date";
        /**
         * Key to save deleted flag as argument.
         */
        public static final String DELETED = APPLICATION_PACKAGE + ".deleted";

        private Extra() {
        }
    }
}
