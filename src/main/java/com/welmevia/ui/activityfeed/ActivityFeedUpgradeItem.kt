/*
 * A FastAdapter row that shows an upgrade button in the activity feed and passes taps to an
 * optional listener. One click listener is created per item and reused by every holder it binds.
 * It reads the current listener only when a tap happens, so if none is set, a tap is only
 * recorded.
 */
package com.welmevia.ui.activityfeed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.heapanalytics.android.internal.HeapInternal
import com.welmevia.R
import com.mikepenz.fastadapter.items.AbstractItem

class ActivityFeedUpgradeItem : AbstractItem<ActivityFeedUpgradeItem, ActivityFeedUpgradeItem.ViewHolder>() {

    /**
     * Looks up clickListener at tap time, so a listener set after binding still receives taps.
     */
    private val upgradeClickListener = View.OnClickListener {
        // Reports the tap to Heap analytics before the listener runs.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(it)
        clickListener?.onUpgradeClicked()
    }
    private var clickListener: OnUpgradeClickListener? = null

    fun withOnUpgradeClickListener(clickListener: OnUpgradeClickListener?): ActivityFeedUpgradeItem {
        this.clickListener = clickListener
        return this
    }

    /**
     * FastAdapter tells row kinds apart by this id, so it must differ from the other feed items'
     * ids.
     */
    override fun getType(): Int = R.id.adapter_feed_upgrade_id

    override fun getLayoutRes(): Int = R.layout.list_item_feed_upgrade

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)

        holder.upgradeButton.setOnClickListener(upgradeClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A layout whose view under this id is not an AppCompatButton throws ClassCastException
         * when the holder is built.
         */
        val upgradeButton: TextView = itemView.findViewById<View>(R.id.activity_feed_upgrade_button) as AppCompatButton
    }

    interface OnUpgradeClickListener {
        fun onUpgradeClicked()
    }
}
