/*
 * Header row that shows who made a history entry and when, with both lines aligned by whether the
 * entry belongs to the signed user.
 */
package com.welmevia.ui.item.history.listitem

import android.text.format.DateUtils
import android.view.Gravity.END
import android.view.Gravity.START
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.ui.item.history.ItemHistoryTitle

class ItemHistoryTitleUiItem(private val historyTitle: ItemHistoryTitle) :
    HistoryEventItem<ItemHistoryTitleUiItem, ItemHistoryTitleUiItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.list_item_history_title

    override fun getType(): Int = R.id.adapter_history_title_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Returns the wrapped entry, so a title row reports real data, unlike the limit row.
     */
    override val historyEvent: ItemHistory? get() = historyTitle.itemHistory

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        // One gravity value for both text views keeps the name and the time on the same side.
        val gravity = if (historyTitle.isSignedUser) START else END
        holder.liHtUsername.text = historyTitle.userName
        holder.liHtUsername.gravity = gravity
        // Resolution is one minute, and entries older than a week show a date instead of a
        // relative phrase. For example, an entry made five minutes ago gives an abbreviated
        // "minutes ago" phrase plus the time of day.
        val timeMessage = DateUtils.getRelativeDateTimeString(
            holder.itemView.context,
            historyTitle.time.time,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        )
        holder.liHtPrettyTime.text = timeMessage
        holder.liHtPrettyTime.gravity = gravity
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val liHtUsername: TextView = v.findViewById(R.id.li_ht_username)
        val liHtPrettyTime: TextView = v.findViewById(R.id.li_ht_pretty_time)
    }


}
