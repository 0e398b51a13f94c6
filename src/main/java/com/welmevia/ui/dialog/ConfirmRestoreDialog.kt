/*
 * Asks the user to confirm restoring an item, either in place or as a copy. On the positive button
 * it reports the id, guid, copy flag and marker to the listener found at click time. The copy flag
 * stored in the arguments picks the positive button's label when the dialog is built, and it is
 * echoed back to the listener. Showing goes through one private method that uses a fixed tag, so
 * these methods add at most one instance per fragment manager.
 */
package com.welmevia.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welmevia.R
import com.welmevia.ui.base.ListenerSeeker

class ConfirmRestoreDialog : BaseDialogFragment(), DialogInterface.OnClickListener, ListenerSeeker<ConfirmRestoreDialog.OnConfirmRestoreDialogListener> {
    interface OnConfirmRestoreDialogListener {
        fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean, marker: String)
    }

    /**
     * Missing arguments or no listener skip the callback, but the dialog still closes.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val listener = findListener()
            val arguments = arguments
            if (arguments != null && listener != null) {
                val id = arguments.getLong(KEY_ID)
                // Bundle.getString with a default returns that default both when the key is
                // missing and when a null is stored, so the non-null assertions below cannot fail.
                val guid = arguments.getString(KEY_GUID, "")
                val restoreCopy = arguments.getBoolean(KEY_RESTORE_COPY)
                val marker = arguments.getString(KEY_MARKER, "")
                listener.onRestoreConfirmed(id, guid!!, restoreCopy, marker!!)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * The parent fragment takes precedence over the activity. A null result means no one is told
     * of the confirmation.
     */
    override fun findListener(): OnConfirmRestoreDialogListener? = when {
        parentFragment != null && parentFragment is OnConfirmRestoreDialogListener -> {
            parentFragment as OnConfirmRestoreDialogListener?
        }
        activity != null && activity is OnConfirmRestoreDialogListener -> {
            activity as OnConfirmRestoreDialogListener?
        }
        else -> null
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val builder = AlertDialog.Builder(activity)
        val args = arguments!!
        val title = args.getCharSequence(KEY_TITLE)
        // For example, restoreCopy true labels the button with the restore-copy string and false
        // with the plain restore string. The title comes straight from the arguments.
        val copy = args.getBoolean(KEY_RESTORE_COPY)
        builder.setTitle(title)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(if (copy) R.string.dialog_restore_copy_button else R.string.dialog_restore_button, this)
        return builder.create()
    }

    companion object {
        private const val TAG_DIALOG = "tagConfirmRestoreDialog"
        private const val KEY_TITLE = "title"
        private const val KEY_ID = "keyId"
        private const val KEY_GUID = "keyGuid"
        private const val KEY_RESTORE_COPY = "keyRestoreCopy"
        private const val KEY_MARKER = "keyMarker"
        fun newInstance(title: CharSequence, id: Long, guid: String, restoreCopy: Boolean,
                        marker: String): ConfirmRestoreDialog {
            val result = ConfirmRestoreDialog()
            val args = Bundle()
            args.putCharSequence(KEY_TITLE, title)
            args.putLong(KEY_ID, id)
            args.putString(KEY_GUID, guid)
            args.putBoolean(KEY_RESTORE_COPY, restoreCopy)
            args.putString(KEY_MARKER, marker)
            result.arguments = args
            return result
        }

        fun show(activity: FragmentActivity, title: CharSequence, id: Long, guid: String,
                 restoreCopy: Boolean, marker: String) {
            val manager = activity.supportFragmentManager
            show(manager, title, id, guid, restoreCopy, marker)
        }

        fun show(parentFragment: Fragment, title: CharSequence, id: Long, guid: String,
                 restoreCopy: Boolean, marker: String) {
            val manager = parentFragment.childFragmentManager
            show(manager, title, id, guid, restoreCopy, marker)
        }

        private fun show(fragmentManager: FragmentManager, title: CharSequence, id: Long,
                         guid: String, restoreCopy: Boolean, marker: String) {
            // If a dialog with this tag is already attached, the call returns without showing
            // anything. Repeated taps therefore cannot open a second copy, and the new arguments
            // are discarded.
            val fragment = fragmentManager.findFragmentByTag(TAG_DIALOG)
            if (fragment != null) {
                return
            }
            newInstance(title, id, guid, restoreCopy, marker).show(fragmentManager, TAG_DIALOG)
        }
    }
}
