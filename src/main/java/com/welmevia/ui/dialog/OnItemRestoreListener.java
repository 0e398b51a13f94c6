/*
 * Callback for objects told when an item has been restored.
 */
package com.welmevia.ui.dialog;

import com.welmevia.data.model.item.Item;

public interface OnItemRestoreListener {

    void onItemRestored(Item item);

}
