package com.welmevia.testing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.welmevia.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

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
    current.findViewById<NavigationView>(R.id.main_side_navigation).menu.performIdentifierAction(menuId, 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Clicks the positive button of the dialog shown last. */
fun confirmLatestDialog() {
    when (val dialog: Dialog? = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> error("no alert dialog shown: $dialog")
    }
}

/** Closes the top activity as back or Up does: it finishes and goes through its pause. */
fun Device.finishCurrent() {
    val controller = activities.removeLast()
    controller.get().finish()
    controller.pause().stop().destroy()
}

