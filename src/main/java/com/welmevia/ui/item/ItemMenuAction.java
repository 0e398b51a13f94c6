/*
 * Menu actions passed along with an item to OnListMenuItemClickListener.
 */
package com.welmevia.ui.item;

public enum ItemMenuAction {
    ADD_ITEM,
    COMMENT,
    DELETE,
    OPEN_FILE,
    TIME_TRACKING,
    RESTORE,
    RESTORE_COPY;
}
