package com.welmevia.helper;

public class StringExtensions {

    /** A title needs at least one non-whitespace character. */
    public static boolean isTitleValid(String title) {
        return title != null && !title.trim().isEmpty();
    }
}
