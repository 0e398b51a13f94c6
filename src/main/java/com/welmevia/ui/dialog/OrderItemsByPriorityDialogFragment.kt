/*
 * Confirmation dialog that switches item sorting to PRIORITY. The AlertDialog's positive button
 * routes back to this fragment's onClick, and the cancel button simply dismisses. Confirming
 * writes the order to the item sorting provider and then notifies the parent fragment, or else the
 * activity, with forced set to true.
 */
package com.welmevia.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.ItemSortingProvider
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.ui.base.ListenerSeeker

class OrderItemsByPriorityDialogFragment : BaseDialogFragment(),
        DialogInterface.OnClickListener,
        ListenerSeeker<OnSortingOrderSelectListener> {

    /**
     * The provider is resolved lazily from Injection, and only a confirm click ever touches it.
     */
    private val sortingProvider: ItemSortingProvider by lazy { Injection.provideItemSortingProvider() }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any button other than positive falls through, so nothing is stored or reported.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val newOrder = SortingOrder.PRIORITY
            // The order is stored before notifying, so the listener can read the updated provider.
            sortingProvider.setNewSortingOrder(newOrder)
            val orderSelectListener = findListener()
            // Unlike the list dialog, this passes forced = true. With no listener, the new order
            // is still saved.
            orderSelectListener?.onSelectSortingOrder(newOrder, forced = true)
        }
    }

    /**
     * The parent fragment wins over the activity. Returns null if neither implements the callback.
     */
    override fun findListener(): OnSortingOrderSelectListener? {
        if (parentFragment != null && parentFragment is OnSortingOrderSelectListener) {
            return parentFragment as OnSortingOrderSelectListener
        } else if (activity != null && activity is OnSortingOrderSelectListener) {
            return activity as OnSortingOrderSelectListener
        }
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws NullPointerException when the fragment is detached at creation time.
        return AlertDialog.Builder(activity!!)
                .setTitle(R.string.dialog_order_by_priority_title)
                .setMessage(R.string.dialog_order_items_by_priority_message)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_order_by_priority_button, this)
                .create()
    }

    companion object {
        fun newInstance(): OrderItemsByPriorityDialogFragment {
            return OrderItemsByPriorityDialogFragment()
        }
    }
}
