package com.welmevia.ui.item.base

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Adapter class which connects items recyclerview with header and footer adapters.
 */
class ItemScrollerAdapter : ItemAdapter<ItemListItem>() {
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
}
