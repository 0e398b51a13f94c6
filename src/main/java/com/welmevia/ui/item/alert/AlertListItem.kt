/*
 * Wraps one ItemAlert as a FastAdapter row. On bind, the holder writes a text description of the
 * alert's time into the row's text view. The description comes from an AlertTimeDescriptionBuilder
 * built from the row view's context when the holder is created.
 */
package com.welmevia.ui.item.alert

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemAlert
import com.mikepenz.fastadapter.items.AbstractItem

class AlertListItem(val alert: ItemAlert) : AbstractItem<AlertListItem, AlertListItem.AlertHolder>() {

    override fun bindView(holder: AlertHolder, payloads: List<Any?>?) {
        super.bindView(holder, payloads)
        holder.bindAlert(alert)
    }

    /**
     * One builder is made per holder rather than per bind, so a recycled row reuses its builder
     * for every alert it shows.
     */
    override fun getViewHolder(v: View): AlertHolder =
            AlertHolder(v, AlertTimeDescriptionBuilder(v.context))

    override fun getType(): Int = R.id.adapter_alert_item_id

    override fun getLayoutRes(): Int = R.layout.list_item_alert

    class AlertHolder(itemView: View,
                      private val timeDescriptionBuilder: AlertTimeDescriptionBuilder)
        : RecyclerView.ViewHolder(itemView) {
        private val alertDescriptionView: TextView
                = itemView.findViewById(R.id.list_item_alert_description)

        fun bindAlert(alert: ItemAlert) {
            alertDescriptionView.text = timeDescriptionBuilder.buildAlertTimeDescription(alert.alertTime)
        }
    }
}
