package com.welmevia.ui.item.base

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.welmevia.helper.setFastScroller
import com.welmevia.widget.recycler.FastScroller

/**
 * Adapter class which connects items recyclerview with header and footer adapters.
 */
class ScrollerAdapter : ItemAdapter<IItem<*, *>>() {
    /**
     * The header and footer sizes are stored as given, with no range check.
     */
    private var headerSize: Int = 0
    private var footerSize: Int = 0
    private var itemsAdapter: RecyclerView.Adapter<*>? = null

    fun setHeaderSize(headerSize: Int) {
        this.headerSize = headerSize
    }

    fun setFooterSize(footerSize: Int) {
        this.footerSize = footerSize
    }

    /**
     * Setting the adapter again replaces the previous reference.
     */
    fun setItemsAdapter(itemsAdapter: RecyclerView.Adapter<*>) {
        this.itemsAdapter = itemsAdapter
    }

    /**
     * The fast scroller follows the wrapped items adapter set by [setItemsAdapter].
     */
    @Suppress("UNCHECKED_CAST")
    fun setFastScroller(fastScroller: FastScroller) {
        (itemsAdapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.setFastScroller(fastScroller)
    }
}
