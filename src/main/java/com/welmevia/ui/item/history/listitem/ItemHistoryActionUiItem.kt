/*
 * Shows one history action as a single text row, with ItemHistoryHelper supplying the wording.
 */
package com.welmevia.ui.item.history.listitem

import android.view.Gravity.END
import android.view.Gravity.START
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.data.model.item.ItemHistoryHelper

class ItemHistoryActionUiItem(override val historyEvent: ItemHistory) : HistoryEventItem<ItemHistoryActionUiItem, ItemHistoryActionUiItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.list_item_history_action

    /**
     * This id keeps action rows in their own view type, apart from the title, comment and limit
     * rows.
     */
    override fun getType(): Int = R.id.adapter_history_action_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        holder.liHaAction.text = ItemHistoryHelper.getActionString(historyEvent)
        // Entries by the signed user sit at the start and all others at the end, the same rule the
        // title row uses.
        holder.liHaAction.gravity = if (historyEvent.isSignedUser) START else END
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val liHaAction: TextView = v.findViewById(R.id.li_ha_action)
    }

}
