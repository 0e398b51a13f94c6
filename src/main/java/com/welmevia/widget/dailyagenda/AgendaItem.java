package com.welmevia.widget.dailyagenda;

import com.welmevia.data.model.item.ItemCategory;

/**
 * A row of the daily agenda: what kind of item it is and whether it is done.
 */
public class AgendaItem {

    public final ItemCategory category;
    public final boolean isCompleted;

    public AgendaItem(ItemCategory category, boolean isCompleted) {
        this.category = category;
        this.isCompleted = isCompleted;
    }
}
