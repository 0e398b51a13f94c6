/*
 * Shows an error as a modal dialog with a fixed title, the given message and one OK button, and
 * runs the optional callback when OK is pressed.
 */
package com.welmevia.ui.informing.error

import android.app.Activity

import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R

class AlertErrorInformer : ErrorInformer {
    override fun showErrorInfo(activity: Activity, errorDescription: String) {
        showErrorInfo(activity, errorDescription, null)
    }

    override fun showErrorInfo(activity: Activity, errorDescription: String, getItCallback: ErrorInformer.OnUserGetItCallback?) {
        MaterialDialog(activity).show {
            title(R.string.error_dialog_title)
            message(text = errorDescription)
            positiveButton(R.string.dialog_ok) {
                getItCallback?.userGetIt()
            }
            // Back press and outside taps don't close the dialog, so OK is the user's way out.
            cancelable(false)
        }
    }
}
