package com.welmevia.ui.item.itemview

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welmevia.R

/**
 * Tells the user that the item to show (e.g. from a link) does not exist or is not shared with
 * them; closing it closes the item screen.
 */
class ItemNotFoundDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
                .setMessage(R.string.dialog_item_not_found)
                .setPositiveButton(R.string.dialog_ok) { _, _ -> activity?.finish() }
                .create()
    }
}
