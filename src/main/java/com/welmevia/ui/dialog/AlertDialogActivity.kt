/*
 * Shows one non-cancelable message dialog with an OK button inside its own activity, taking the
 * title and message from the intent built by getIntent. Pressing OK dismisses the dialog and
 * finishes the activity, and onDestroy dismisses a dialog still on screen when the activity goes
 * away.
 */
package com.welmevia.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R

class AlertDialogActivity : Activity() {
    /**
     * Held so onDestroy can dismiss a dialog that is still showing, rather than leaving its window
     * attached to a destroyed activity.
     */
    private var alertDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(KEY_TITLE)
        val message = intent.getStringExtra(KEY_MESSAGE)
        if (title == null && message == null) {
            finish()
        }
        alertDialog = MaterialDialog(this)
                .title(text = title)
                .message(text = message)
                .positiveButton(R.string.dialog_ok) {
                    it.dismiss()
                    finish()
                }
                .cancelable(false)
        alertDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"

        fun getIntent(context: Context, title: String, message: String): Intent {
            val intent = Intent(context, AlertDialogActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_MESSAGE, message)
            return intent
        }
    }
}
