package com.welmevia.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Creates an item on the server from another session of [user] with the fields the app always sends; returns its guid. */
fun postItem(user: StubServer.User, title: String, due: Date? = null): String {
    val form = mutableMapOf("title" to title, "category" to "1", "parent" to "0", "permissions" to "[]")
    if (due != null) form["end_date"] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(due)
    return JSONObject(callServer(user, "POST", "item", form)).getString("guid")
}

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
