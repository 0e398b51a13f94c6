/*
 * Reports which menu action was picked for which item.
 */
package com.welmevia.ui.item.base;

import com.welmevia.data.model.item.Item;
import com.welmevia.ui.item.ItemMenuAction;

public interface OnListMenuItemClickListener {


    void onClickItemMenu(Item item, ItemMenuAction action);
}
