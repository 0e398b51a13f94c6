package com.welmevia.ui.item.base;

import com.welmevia.data.model.item.Item;

/**
 * Listener for clicks on an item's icon
 */
public interface OnItemIconClickListener {

    /**
     * This receives the data model Item, not the list item that wraps it.
     */
    void onIconClick(Item item);
}
