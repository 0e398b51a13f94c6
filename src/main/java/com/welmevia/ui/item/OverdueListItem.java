/*
 * Group header row for overdue items: it supplies the overdue title, its toolbar transition name,
 * the overdue accent text color and its own adapter type id to the row binding in
 * ItemsGroupListItem.
 */
package com.welmevia.ui.item;

import android.content.Context;

import com.welmevia.R;
import com.welmevia.ui.item.base.ItemsGroupListItem;

public class OverdueListItem extends ItemsGroupListItem {

    public OverdueListItem(int itemsCount) {
        super(itemsCount);
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.li_i_overdue_items_title);
    }

    @Override
    protected String getTitleTransitionName(Context context) {
        return context.getString(R.string.transition_name_overdue_to_toolbar);
    }

    @Override
    protected int getTextColorId() {
        return R.color.overdue_accent_color;
    }

    @Override
    public int getType() {
        return R.id.adapter_overdue_items_group_item_id;
    }
}
