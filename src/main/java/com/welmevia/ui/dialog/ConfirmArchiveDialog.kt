/*
 * Shows a confirmation alert whose message, id and marker come only from the arguments bundle
 * written by the static show method, so they survive recreation. On the positive button it hands
 * the id and marker to the parent fragment or host activity, whichever implements the listener,
 * and then dismisses itself. The show method adds nothing while a fragment with the dialog's tag
 * is already in the parent's child fragment manager.
 */
package com.welmevia.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.ui.base.ListenerSeeker

/**
 * Asks the user to confirm archiving an item, project or client; the positive button reports the
 * id and marker to the parent fragment or activity.
 */
class ConfirmArchiveDialog : BaseDialogFragment(), DialogInterface.OnClickListener,
        ListenerSeeker<ConfirmArchiveDialog.OnConfirmArchiveDialogListener> {

    interface OnConfirmArchiveDialogListener {
        fun onArchiveConfirmed(id: Long, marker: String?)
    }

    /**
     * Only the positive button is handled here, because the negative button was given a null
     * listener and just closes the dialog. When no listener is found, the dialog still dismisses
     * without reporting anything.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val args = requireArguments()
            findListener()?.onArchiveConfirmed(args.getLong(KEY_ID), args.getString(KEY_MARKER))
            // The allowing-state-loss variant does not throw when the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The parent fragment is checked before the activity, so a fragment implementing the interface
     * wins when both do.
     */
    override fun findListener(): OnConfirmArchiveDialogListener? =
            parentFragment as? OnConfirmArchiveDialogListener ?: activity as? OnConfirmArchiveDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireActivity())
                    .setTitle(requireArguments().getString(KEY_MESSAGE))
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.menu_archive, this)
                    .create()

    companion object {
        private const val TAG_DIALOG = "tagConfirmArchiveDialog"
        private const val KEY_MESSAGE = "message"
        private const val KEY_ID = "keyId"
        private const val KEY_MARKER = "keyMarker"

        @JvmStatic
        fun show(parentFragment: Fragment, message: String, id: Long, marker: String?) {
            val manager = parentFragment.childFragmentManager
            // A fragment already registered under this tag means a dialog is present, so a
            // repeated request returns without stacking a second one.
            if (manager.findFragmentByTag(TAG_DIALOG) != null) return
            val dialog = ConfirmArchiveDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_MESSAGE, message)
                putLong(KEY_ID, id)
                putString(KEY_MARKER, marker)
            }
            show(dialog, manager, TAG_DIALOG)
        }
    }
}
