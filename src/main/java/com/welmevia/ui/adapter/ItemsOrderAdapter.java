/*
 * Lists every SortingOrder value in a platform single-choice row layout; the default ArrayAdapter
 * binding shows each value's toString text.
 */
package com.welmevia.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.welmevia.data.model.item.sorting.SortingOrder;

public class ItemsOrderAdapter extends ArrayAdapter<SortingOrder> {

    public ItemsOrderAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice, SortingOrder.values());
    }

}
