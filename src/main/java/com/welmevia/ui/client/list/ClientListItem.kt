/*
 * Binds one client row. The builder-style withIsDraggable and withPriorityDisplaying calls set
 * flags before binding. bindView then fills the title, the colour icon, the count of the client's
 * uncompleted sub-items and the priority text and icon, and shows the priority views only when
 * display is on. isDraggable is stored here for callers to read.
 */
package com.welmevia.ui.client.list

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.databinding.ListItemClientBinding
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ItemUiExtensions
import com.welmevia.ui.project.list.ProjectListItem

/**
 * One client row (layout list_item_client): colour icon, title, number of open items and, when
 * asked for, the priority.
 */
class ClientListItem(private val context: Context, val model: Item) :
        BaseListItem<Item, ClientListItem, ClientListItem.ViewHolder, ClientListItem>() {

    /**
     * Readable from outside but settable only through withIsDraggable.
     */
    var isDraggable = false
        private set
    private var displayPriority = false

    fun withIsDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun withPriorityDisplaying(display: Boolean) = apply { displayPriority = display }

    override fun getWrapper(): Item = model

    override fun getType(): Int = R.layout.list_item_client

    override fun getLayoutRes(): Int = R.layout.list_item_client

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        val b = holder.binding
        b.clientListItemTitle.text = model.title
        b.clientListItemIcon.setColor(ProjectListItem.parseColor(model.colorValue))
        // The count is taken from uncompletedClientSubItems again on every bind.
        b.clientListItemItemsCount.setCount(model.uncompletedClientSubItems.size)
        // A null priority sets null text, so the view shows nothing.
        b.clientListItemPriority.text = model.priority?.toString()
        b.clientListItemPriorityIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ItemUiExtensions.getItemPriorityIcon(context, model.priorityEnum), null, null, null)
        // The priority views are filled on every bind but hidden when the flag is off, so a
        // recycled holder does not keep a previous row's visibility.
        b.clientListItemPriority.visibility = if (displayPriority) View.VISIBLE else View.GONE
        b.clientListItemPriorityIcon.visibility = if (displayPriority) View.VISIBLE else View.GONE
        // Runs the pending binding changes now instead of on the next frame, so the row is
        // measured with its new content.
        b.executePendingBindings()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a view that is not a data-binding layout; the !!
         * makes that fail when the holder is created.
         */
        val binding: ListItemClientBinding = DataBindingUtil.bind(view)!!
    }
}
