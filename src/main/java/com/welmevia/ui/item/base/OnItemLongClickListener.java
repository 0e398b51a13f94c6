/*
 * Long-click callback for a list item; it takes no arguments.
 */
package com.welmevia.ui.item.base;

public interface OnItemLongClickListener {
    void onItemLongClick();
}
