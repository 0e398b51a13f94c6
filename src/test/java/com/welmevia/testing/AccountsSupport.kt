package com.welmevia.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The texts of the dialog shown last (e.g. an error dialog's title and message). */
fun latestDialogTexts(): List<String> {
    val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (v is TextView) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    dialog.window?.decorView?.let(::walk)
    return texts
}
