/*
 * Callback for objects told when an item has been completed.
 */
package com.welmevia.ui.dialog;

import com.welmevia.data.model.item.Item;

public interface OnItemCompleteListener {

    public void onItemCompleted(Item item);

}
