/*
 * Asks the user to confirm a delete and, on the positive button, hands the stored id, guid and
 * marker back to whichever listener it finds. The companion's show overloads pick the activity's
 * manager or the parent fragment's child manager and funnel into one private show, which builds
 * the dialog through newInstance. All inputs travel in the arguments bundle, so they survive
 * recreation. findListener runs at click time rather than being cached, so it reaches the current
 * host.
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

class ConfirmDeleteDialog : BaseDialogFragment(), DialogInterface.OnClickListener, ListenerSeeker<ConfirmDeleteDialog.OnConfirmDeleteDialogListener> {
    interface OnConfirmDeleteDialogListener {
        fun onDeleteConfirmed(id: Long, guid: String?, marker: String?)
    }

    /**
     * Only the positive button reaches here, because the cancel button has no listener. When no
     * listener is found, the dialog still closes without reporting.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val listener = findListener()
            if (listener != null) {
                val id = arguments!!.getLong(KEY_ID)
                val guid = arguments!!.getString(KEY_GUID, null)
                listener.onDeleteConfirmed(id, guid, arguments!!.getString(KEY_MARKER))
            }
            // Allows dismissal even after the host has saved its state, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The parent fragment wins over the activity, so a dialog shown from a fragment reports to
     * that fragment even if the activity also implements the interface.
     */
    override fun findListener(): OnConfirmDeleteDialogListener? = when {
        parentFragment != null && parentFragment is OnConfirmDeleteDialogListener -> {
            parentFragment as OnConfirmDeleteDialogListener?
        }
        activity != null && activity is OnConfirmDeleteDialogListener -> {
            activity as OnConfirmDeleteDialogListener?
        }
        else -> null
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        val args = arguments!!
        builder
                .setTitle(args.getCharSequence(KEY_TITLE))
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_delete_button, this)
        return builder.create()
    }

    companion object {
        private const val TAG_DIALOG = "tagConfirmDeleteDialog"
        private const val KEY_TITLE = "title"
        private const val KEY_ID = "keyId"
        private const val KEY_GUID = "keyGuid"
        private const val KEY_MARKER = "keyMarker"
        fun newInstance(title: CharSequence, id: Long, guid: String?,
                        marker: String): ConfirmDeleteDialog {
            val result = ConfirmDeleteDialog()
            val args = Bundle()
            args.putCharSequence(KEY_TITLE, title)
            args.putLong(KEY_ID, id)
            args.putString(KEY_GUID, guid)
            args.putString(KEY_MARKER, marker)
            result.arguments = args
            return result
        }

        /**
         * Overload for items without a guid; the listener then receives null for it.
         */
        fun show(activity: FragmentActivity, title: CharSequence, id: Long, marker: String) {
            val manager = activity.supportFragmentManager
            show(manager, title, id, null, marker)
        }

        fun show(activity: FragmentActivity, title: CharSequence, id: Long, guid: String?,
                 marker: String) {
            val manager = activity.supportFragmentManager
            show(manager, title, id, guid, marker)
        }

        fun show(parentFragment: Fragment, title: CharSequence, id: Long, guid: String?,
                 marker: String) {
            val manager = parentFragment.childFragmentManager
            show(manager, title, id, guid, marker)
        }

        private fun show(fragmentManager: FragmentManager, title: CharSequence, id: Long,
                         guid: String?, marker: String) {
            // A dialog already under this tag blocks the new one, so a second request, even with
            // other arguments, is dropped instead of stacking two dialogs.
            val fragment = fragmentManager.findFragmentByTag(TAG_DIALOG)
            if (fragment != null) {
                return
            }
            newInstance(title, id, guid, marker).show(fragmentManager, TAG_DIALOG)
        }
    }
}
