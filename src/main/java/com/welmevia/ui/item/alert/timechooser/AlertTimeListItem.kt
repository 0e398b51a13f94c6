/*
 * A FastAdapter list row that shows one alert time option next to a radio button. bindView picks
 * the label, mirrors the item's selected flag in the radio button, and uses the secondary text
 * color and a disabled radio button when the item is disabled. A null time is not special-cased
 * here and is handed to the description builder like any other time.
 */
package com.welmevia.ui.item.alert.timechooser

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemAlert
import com.welmevia.helper.getColorFromAttr
import com.welmevia.ui.item.alert.AlertTimeDescriptionBuilder
import com.mikepenz.fastadapter.items.AbstractItem

class AlertTimeListItem(
    private val context: Context,
    val time: ItemAlert.Time?
) : AbstractItem<AlertTimeListItem, AlertTimeListItem.TimeHolder>() {

    /**
     * Created per item from the item's own context, so every row holds a separate builder.
     */
    private val timeDescriptionBuilder = AlertTimeDescriptionBuilder(context)

    override fun getType() = com.welmevia.R.id.adapter_alert_time_item_id

    override fun getLayoutRes() = com.welmevia.R.layout.list_item_alert_time

    override fun getViewHolder(v: View) = TimeHolder(v)

    override fun bindView(holder: TimeHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        // Every time whose timeUnit is 1 shows the same fixed string, so two such times with
        // different dates read alike; all other times, null included, get a generated description.
        if (time != null && time.timeUnit == 1) {
            val timeString = context.getString(R.string.alert_list_dialog_time_on_date)
            holder.bindTime(timeString)
        } else {
            timeDescriptionBuilder.buildAlertTimeDescription(time).also(holder::bindTime)
        }
        // isSelected and isEnabled are the item flags set through withSetSelected and withEnabled,
        // so a change to either only shows after the row is rebound.
        holder.bindSelection(isSelected)
        val textColorPrimary = context.getColorFromAttr(
            if (isEnabled) {
                android.R.attr.textColorPrimary
            } else {
                android.R.attr.textColorSecondary
            },
            TypedValue(),
            true
        )
        holder.alertTimeView.setTextColor(textColorPrimary)
        holder.isSelectedView.isEnabled = isEnabled
    }

    class TimeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder; the casts throw if the layout lacks either id.
         */
        val alertTimeView = itemView.findViewById(
            com.welmevia.R.id.list_item_alert_time
        ) as TextView

        val isSelectedView = itemView.findViewById(
            com.welmevia.R.id.list_item_alert_time_radio_button
        ) as RadioButton

        fun bindTime(alertTime: String) {
            alertTimeView.text = alertTime
        }

        fun bindSelection(isSelected: Boolean) {
            isSelectedView.isChecked = isSelected
        }
    }
}
