/*
 * Marker row with a fixed layout and no data or binding. Its historyEvent is always null, so any
 * code that reads entries from rows has to allow for it.
 */
package com.welmevia.ui.item.history.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory

class ItemHistoryLimitUiItem : HistoryEventItem<ItemHistoryLimitUiItem, ItemHistoryLimitUiItem.ViewHolder>() {

    override val historyEvent: ItemHistory? get() = null

    override fun getLayoutRes(): Int = R.layout.list_item_history_limit

    override fun getType(): Int = R.id.adapter_history_limit_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
