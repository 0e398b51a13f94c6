/*
 * Callback for a click on a list item, with its position and view.
 */
package com.welmevia.ui.item.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view, ItemListItem item);
}
