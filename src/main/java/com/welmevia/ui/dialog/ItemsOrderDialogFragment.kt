/*
 * Single-choice list dialog for picking how items are sorted. The base list fragment takes its
 * title, adapter and checked position from the overrides here. A click saves the chosen
 * SortingOrder in the item sorting provider and then reports it to the parent fragment or, failing
 * that, to the hosting activity.
 */
package com.welmevia.ui.dialog

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.ItemSortingProvider
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.ui.adapter.ItemsOrderAdapter
import com.welmevia.ui.base.ListenerSeeker

class ItemsOrderDialogFragment
    : AbstractListFragment<SortingOrder, ItemsOrderAdapter>(), ListenerSeeker<OnSortingOrderSelectListener> {
    // The provider is fetched lazily from Injection on first use, and the same instance is kept
    // for this fragment's lifetime.
    private val sortingProvider: ItemSortingProvider by lazy { Injection.provideItemSortingProvider() }

    override fun getTitle(): Int = R.string.preference_title_order

    override fun createAdapter(): ItemsOrderAdapter {
        return ItemsOrderAdapter(activity)
    }

    override fun getCheckedItemPosition(): Int {
        // The enum ordinal is used as the list position, so adapter rows must follow
        // SortingOrder's declaration order. For example, the third constant checks row 2.
        return sortingProvider.currentSortingOrder.ordinal
    }

    override fun onClick(itemsOrder: SortingOrder) {
        // The order is saved before the listener is told, so a listener that reads the provider
        // already sees the new value.
        sortingProvider.setNewSortingOrder(itemsOrder)
        val listener = findListener()
        // The default forced = false applies here. A missing listener still leaves the change
        // saved.
        listener?.onSelectSortingOrder(itemsOrder)
    }

    // The parent fragment takes precedence over the activity. Returns null when neither implements
    // the callback.
    override fun findListener(): OnSortingOrderSelectListener? {
        if (parentFragment != null && parentFragment is OnSortingOrderSelectListener) {
            return parentFragment as OnSortingOrderSelectListener
        } else if (activity != null && activity is OnSortingOrderSelectListener) {
            return activity as OnSortingOrderSelectListener
        }
        return null
    }

    companion object {
        fun newInstance(): ItemsOrderDialogFragment {
            return ItemsOrderDialogFragment()
        }
    }
}
