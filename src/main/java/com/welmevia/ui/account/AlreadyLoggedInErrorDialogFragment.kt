package com.welmevia.ui.account

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welmevia.R
import com.welmevia.ui.dialog.BaseDialogFragment

/**
 * Tells the user that an account is already signed in on this device; once read, the host
 * (OnAlreadyLoggedInErrorRead) takes over.
 */
class AlreadyLoggedInErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_already_logged_in)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? OnAlreadyLoggedInErrorRead)?.onLoggedInErrorRead()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AlreadyLoggedInErrorDialogFragment()
    }
}
