package com.welmevia.widget.tinted;

/**
 * Tints of controls that are enabled or disabled, e.g. the send button of a comment.
 */
public class TintViewHelper {

    public static final int DISABLED_TINT_COLOR = 0xFF9E9E9E;
    public static final int ENABLED_TINT_COLOR = 0xFF1E88E5;
}
