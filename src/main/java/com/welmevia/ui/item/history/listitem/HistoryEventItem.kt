/*
 * Common base for the history list's adapter items, so any row can report the ItemHistory it
 * shows, or null when it has none.
 */
package com.welmevia.ui.item.history.listitem

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.data.model.item.ItemHistory
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

abstract class HistoryEventItem<T : IItem<*, *>, VH : RecyclerView.ViewHolder> : AbstractItem<T, VH>()
        where T : IClickable<*> {

    abstract val historyEvent: ItemHistory?
}
