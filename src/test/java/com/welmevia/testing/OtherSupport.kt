package com.welmevia.testing

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Calls the server from another session of [user], as another device would; returns the JSON answer. */
fun callServer(user: StubServer.User, method: String, path: String, form: Map<String, String> = emptyMap()): String {
    val session = Backend.server.login(user.email)
    val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
    val sep = if (path.contains('?')) '&' else '?'
    val request = Request.Builder().url(Backend.server.baseUrl() + "/api/$path${sep}api_key=test&session_id=$session")
        .method(method, if (method == "GET" || method == "DELETE") null else body).build()
    OkHttpClient().newCall(request).execute().use { response ->
        val text = response.body()!!.string()
        check(response.isSuccessful()) { text }
        return text
    }
}

/** Creates an item on the server from another device of [user]; returns its guid. */
fun createServerItem(user: StubServer.User, title: String): String =
    JSONObject(callServer(user, "POST", "item", mapOf("title" to title, "category" to "1", "parent" to "0"))).getString("guid")

/** Chooses [menuId] in the main screen's side drawer, as a user does, and lets its delayed start run. */
fun Device.chooseInDrawer(menuId: Int) {
    chooseMenu(menuId)
    idle(1000)
}

/** Clicks the positive button of the dialog shown last. */
fun confirmLatestDialog() {
    when (val dialog: Dialog? = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> error("no alert dialog shown: $dialog")
    }
}

/** Closes the top activity as back or Up does: it finishes, and the device closes it and resumes the one below. */
fun Device.finishCurrent() {
    current.finish()
    host.step()
}

