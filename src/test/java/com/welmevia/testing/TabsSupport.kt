package com.welmevia.testing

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
