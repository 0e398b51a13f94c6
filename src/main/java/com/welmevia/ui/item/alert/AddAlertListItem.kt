/*
 * Supplies the fixed "add reminder" row of the alert list. It inflates the same row layout as real
 * alerts, but on bind it only sets the text view's hint to the add-reminder string, so the row
 * shows a prompt instead of an alert.
 */
package com.welmevia.ui.item.alert

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.mikepenz.fastadapter.items.AbstractItem
import org.jetbrains.anko.hintResource

class AddAlertListItem : AbstractItem<AddAlertListItem, AddAlertListItem.AddAlertHolder>() {

    override fun bindView(holder: AddAlertHolder, payloads: List<Any?>?) {
        super.bindView(holder, payloads)
        holder.addAlertView.hintResource = R.string.alert_list_add_reminder
    }

    /**
     * The type id differs from AlertListItem's, so the adapter tells the two kinds apart even
     * though they share one layout.
     */
    override fun getType(): Int = R.id.adapter_add_alert_item_id

    override fun getLayoutRes(): Int = R.layout.list_item_alert

    override fun getViewHolder(v: View): AddAlertHolder = AddAlertHolder(v)

    class AddAlertHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addAlertView: TextView = itemView.findViewById(R.id.list_item_alert_description)
    }
}
