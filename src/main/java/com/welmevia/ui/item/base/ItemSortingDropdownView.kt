/*
 * A text view that shows the sorting order stored in the app's sorting provider and, on tap, opens
 * a popup listing five orders. Picking an order dismisses the popup, stores the order in the
 * provider, refreshes the text and then tells the listener. The provider holds the only state, so
 * updateHint re-reads it whenever the shown order may be stale.
 */
package com.welmevia.ui.item.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.LayoutItemSortingDropdownBinding
import com.welmevia.ui.dialog.OnSortingOrderSelectListener

/**
 * Toolbar control that shows the current item sorting order; a tap opens the list of orders, and
 * the chosen one is stored and reported to the listener.
 */
class ItemSortingDropdownView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: OnSortingOrderSelectListener? = null

    init {
        setOnClickListener { showOrders() }
        // The layout editor preview skips the provider lookup.
        if (!isInEditMode) updateHint()
    }

    fun setListener(listener: OnSortingOrderSelectListener?) {
        this.listener = listener
    }

    /** Shows the stored order, e.g. after it was changed elsewhere. */
    fun updateHint() {
        // The shown text is the order's toString.
        text = Injection.provideItemSortingProvider().currentSortingOrder.toString()
    }

    private fun showOrders() {
        val binding = LayoutItemSortingDropdownBinding.inflate(LayoutInflater.from(context))
        // A focusable popup receives key events such as back.
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Each popup row shows its order's toString and is bound to that order.
        mapOf(binding.menuSortPriority to SortingOrder.PRIORITY,
                binding.menuSortTitle to SortingOrder.TITLE,
                binding.menuSortStartDate to SortingOrder.START_DATE,
                binding.menuSortEndDate to SortingOrder.END_DATE,
                binding.menuSortModified to SortingOrder.MODIFIED).forEach { (view, order) ->
            view.text = order.toString()
            view.setOnClickListener {
                // The order is stored before the listener runs, so the listener sees the provider
                // already updated.
                popup.dismiss()
                Injection.provideItemSortingProvider().setNewSortingOrder(order)
                updateHint()
                listener?.onSelectSortingOrder(order)
            }
        }
        // Anchored just below this view.
        popup.showAsDropDown(this)
    }
}
