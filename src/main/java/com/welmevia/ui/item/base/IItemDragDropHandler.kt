/*
 * Declares how a drag that moved an adapter row from oldPosition to newPosition gets handled.
 */
package com.welmevia.ui.item.base

import com.welmevia.ui.base.BaseActivity
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

interface IItemDragDropHandler {
    /**
     * The callback defaults to null, so callers may omit it.
     */
    fun requestDragDropItem(activity: BaseActivity, fastItemAdapter: FastItemAdapter<*>, oldPosition: Int, newPosition: Int, callback: OnItemDragDropListener? = null)
}
