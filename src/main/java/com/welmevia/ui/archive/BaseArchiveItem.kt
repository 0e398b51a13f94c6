package com.welmevia.ui.archive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.widget.SwipeFastAdapter

/**
 * A row of the archive list for [model]: a click opens it, the swipe-out menu restores it,
 * restores a copy or deletes it.
 */
abstract class BaseArchiveItem<M : BaseArchiveItem<M, VH>, VH : RecyclerView.ViewHolder>(val model: Item) :
        AbstractItem<M, VH>(), SwipeFastAdapter.SwipeItem {

    protected var onItemClickListener: OnArchiveClickListener? = null
    private var onMenuItemsClickListener: OnListMenuItemClickListener? = null

    override fun getSwipeLayoutResourceId(): Int = R.id.li_i_swipe

    @Suppress("UNCHECKED_CAST")
    fun withOnItemClick(listener: OnArchiveClickListener?): M = apply { onItemClickListener = listener } as M

    @Suppress("UNCHECKED_CAST")
    fun withOnMenuItemsClick(listener: OnListMenuItemClickListener?): M = apply { onMenuItemsClickListener = listener } as M

    /** Binds the row's click and its three swipe-menu actions. */
    protected fun bindActions(holder: VH, front: View, restore: View, restoreCopy: View, delete: View,
                              closeSwipe: () -> Unit) {
        // The tapped row is the shared element of the screen it opens, which needs a unique name.
        front.transitionName = "archive_row_${model.guid}"
        front.setOnClickListener { onItemClickListener?.onArchiveClick(holder.adapterPosition, it, this) }
        mapOf(restore to ItemMenuAction.RESTORE, restoreCopy to ItemMenuAction.RESTORE_COPY,
                delete to ItemMenuAction.DELETE).forEach { (view, action) ->
            view.setOnClickListener {
                closeSwipe()
                onMenuItemsClickListener?.onClickItemMenu(model, action)
            }
        }
    }
}
