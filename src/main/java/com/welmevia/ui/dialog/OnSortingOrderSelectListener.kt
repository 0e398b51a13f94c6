/*
 * Callback for a newly chosen sorting order. Omitting forced means false.
 */
package com.welmevia.ui.dialog

import com.welmevia.data.model.item.sorting.SortingOrder

interface OnSortingOrderSelectListener {
    fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean = false)
}
