/*
 * Scrolls a multi-type list after a parent row is expanded so that its sub-items show, using the
 * same rule as the single-type listener. Collapsing does nothing.
 */
package com.welmevia.ui.item.base

import com.welmevia.widget.recycler.NpaLinearLayoutManager

class ExpandableMultiItemStateChangedListener(private val listLayoutManager: NpaLinearLayoutManager,
                                              private val itemsAdapter: MultiItemListAdapter) : OnCollapsedStateChangedListener {

    override fun onItemExpanded(globalPosition: Int) {
        val item = itemsAdapter.getAdapterItem(globalPosition)
        // The cast requires the expanded row to be an ItemListItem and throws for any other row
        // type. Null or empty sub-items end the method without scrolling.
        val subItems = (item as ItemListItem).subItems ?: return
        val lastSubItem = subItems.lastOrNull() ?: return
        val lastSubItemPosition = itemsAdapter.getPosition(lastSubItem)
        if (subItems.size < 3) {
            scrollToMakeLastSubitemVisible(lastSubItemPosition)
        } else {
            scrollToMakeMaxSubitemsCountVisible(lastSubItemPosition, globalPosition)
        }
    }

    private fun scrollToMakeMaxSubitemsCountVisible(lastSubitemPosition: Int, globalParentPosition: Int) {
        val firstVisiblePosition = listLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = listLayoutManager.findLastVisibleItemPosition()
        // The list scrolls only when the last sub-item lies outside the visible range, and then
        // places the parent at offset 0 at the top.
        if (firstVisiblePosition > lastSubitemPosition || lastVisiblePosition < lastSubitemPosition) {
            listLayoutManager.scrollToPositionWithOffset(globalParentPosition, 0)
        }
    }

    private fun scrollToMakeLastSubitemVisible(lastSubitemPosition: Int) {
        listLayoutManager.scrollToPosition(lastSubitemPosition)
    }

    override fun onItemCollapsed(globalPosition: Int) {
        //nothing needs to be done
    }
}
