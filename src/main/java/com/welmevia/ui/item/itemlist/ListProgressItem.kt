package com.welmevia.ui.item.itemlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R

/**
 * Footer row with a spinner, shown while the next page of a list loads.
 */
class ListProgressItem : AbstractItem<ListProgressItem, ListProgressItem.ViewHolder>() {

    override fun getType(): Int = R.layout.list_item_progress

    override fun getLayoutRes(): Int = R.layout.list_item_progress

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
