package com.welmevia.data.model.item;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an item's unread status: 0 is read, any other value unread.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemUnreadStatus {
}
