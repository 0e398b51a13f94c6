/*
 * Offers a list of item colors with the current one checked and passes the tapped color to a
 * listener. The selection arrives as a color id in the arguments, set by newInstance, and is
 * turned back into an ItemColorCode in onCreate.
 */
package com.welmevia.ui.dialog

import android.os.Bundle
import com.welmevia.R
import com.welmevia.data.model.item.ItemColorCode
import com.welmevia.ui.adapter.ItemColorsAdapter

class ItemColorPickerDialogFragment : AbstractListFragment<ItemColorCode, ItemColorsAdapter>() {
    interface OnColorSelectedListener {
        fun onItemColorSelected(color: ItemColorCode)
    }

    private var selectedColor = ItemColorCode.COL_NO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedColor = ItemColorCode.getColorByID(arguments?.getInt(SELECTED_COLOR_ID))
    }

    override fun createAdapter(): ItemColorsAdapter {
        return ItemColorsAdapter(context)
    }

    /**
     * The checked row is the enum ordinal, so list positions must follow the declaration order of
     * ItemColorCode.
     */
    override fun getCheckedItemPosition(): Int {
        return selectedColor.ordinal
    }

    /**
     * Only the first host found implementing the listener is told, checked in the order parent
     * fragment, target fragment, activity. If none implements it, the tap is ignored here.
     */
    override fun onClick(color: ItemColorCode) {
        when {
            parentFragment is OnColorSelectedListener -> {
                (parentFragment as OnColorSelectedListener).onItemColorSelected(color)
            }
            targetFragment is OnColorSelectedListener -> {
                (targetFragment as OnColorSelectedListener).onItemColorSelected(color)
            }
            activity is OnColorSelectedListener -> {
                (activity as OnColorSelectedListener).onItemColorSelected(color)
            }
        }
    }

    override fun getTitle(): Int {
        return R.string.prompt_pick_color
    }

    companion object {
        private const val SELECTED_COLOR_ID = "SelectedColorId"

        fun newInstance(selectedColor: ItemColorCode): ItemColorPickerDialogFragment {
            val fragment = ItemColorPickerDialogFragment()
            val args = Bundle()
            args.putInt(SELECTED_COLOR_ID, selectedColor.id)
            fragment.arguments = args
            return fragment
        }
    }
}
