package com.welmevia.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Creates an item on the server from another session of [user] with the fields the app always sends; returns its guid. */
fun postItem(user: StubServer.User, title: String, due: Date? = null): String {
    val session = Backend.server.login(user.email)
    val form = FormBody.Builder().add("title", title).add("category", "1").add("parent", "0").add("permissions", "[]")
    if (due != null) form.add("end_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(due))
    val request = Request.Builder()
        .url(Backend.server.baseUrl() + "/api/item?api_key=test&session_id=$session")
        .post(form.build()).build()
    OkHttpClient().newCall(request).execute().use { response ->
        check(response.isSuccessful()) { response.body()!!.string() }
        return JSONObject(response.body()!!.string()).getString("guid")
    }
}

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
