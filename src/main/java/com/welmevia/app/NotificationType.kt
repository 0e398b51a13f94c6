package com.welmevia.app

/**
 * Kinds of push notification, by the type number the payload carries.
 */
enum class NotificationType(val type: Int) {
    UNDEFINED(0),
    COMMENT_ADDED(4),
    // NotificationPayload prints the chat fields for exactly these two types.
    CHAT_MESSAGE_ADDED(16),
    CHAT_MESSAGE_REMOVED(18);

    companion object {
        /**
         * Positive numbers are real notification types (item types other than those named here
         * open the item); anything else is UNDEFINED.
         */
        @JvmStatic
        fun toKnown(type: Int): Int = if (type > 0) type else UNDEFINED.type
    }
}
