/*
 * Group header row for completed items: it supplies the completed title, its toolbar transition
 * name, the placeholder text color and its own adapter type id to the row binding in
 * ItemsGroupListItem.
 */
package com.welmevia.ui.item;

import android.content.Context;

import com.welmevia.R;
import com.welmevia.ui.item.base.ItemsGroupListItem;

public class CompletedListItem extends ItemsGroupListItem {

    public CompletedListItem(int itemsCount) {
        super(itemsCount);
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.li_i_completed_items_title);
    }

    @Override
    protected String getTitleTransitionName(Context context) {
        return context.getString(R.string.transition_name_completed_to_toolbar);
    }

    @Override
    protected int getTextColorId() {
        return R.color.color_text_placeholder;
    }

    @Override
    public int getType() {
        return R.id.adapter_completed_items_group_item_id;
    }
}
