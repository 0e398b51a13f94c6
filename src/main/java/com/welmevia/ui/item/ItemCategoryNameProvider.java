/*
 * Maps an ItemCategory to its localized display label through string resources. getTitle returns
 * the common label for a null category and for any category not named in the switch, so callers
 * always get some label.
 */
package com.welmevia.ui.item;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welmevia.R;
import com.welmevia.data.model.item.ItemCategory;

/**
 * Class that provides appropriate name for specified {@link ItemCategory}
 */
public class ItemCategoryNameProvider {

    private Context context;
    private ItemCategory category;

    public ItemCategoryNameProvider(@NonNull Context context, @NonNull ItemCategory category) {
        // Keeps only the application context, so holding this provider does not keep a
        // shorter-lived context such as an activity alive.
        this.context = context.getApplicationContext();
        this.category = category;
    }

    public String getTitle() {
        //For the case if category == null, then default string would be used
        if (category == null) {
            return context.getString(R.string.item_type_common);
        }

        switch (category) {
            case Note:
                return context.getString(R.string.item_type_note);
            case Event:
                return context.getString(R.string.item_type_event);
            case Task:
                return context.getString(R.string.item_type_task);
            case Project:
                return context.getString(R.string.item_type_project);
            case File:
                return context.getString(R.string.item_type_file);
            default:
                return context.getString(R.string.item_type_common);
        }
    }

}
