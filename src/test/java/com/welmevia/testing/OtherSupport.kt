package com.welmevia.testing

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.welmevia.R
import com.welmevia.ui.root.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.fail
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

/**
 * Chooses [menuId] in the main screen's side menu as a user does (the host opens it and swipes its list to the row),
 * and lets its delayed start run.
 */
fun Device.chooseInDrawer(menuId: Int) {
    chooseMenu(menuId)
    idle(1000)
}

/** Goes back from a side-menu screen to the main screen and waits until the side menu has slid shut. */
fun Device.backToMain(): MainActivity {
    back()
    val main = waitForActivity(MainActivity::class.java)
    waitFor { !main.findViewById<DrawerLayout>(R.id.main_drawer_layout).isDrawerVisible(GravityCompat.START) }
    // The next frame clears the menu's shade, which until then takes a tap on the screen to close the menu.
    host.step()
    return main
}

/** Lets the dialog just asked for show, then taps its positive button as a user does. */
fun Device.confirmDialog() {
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    val button = when (val dialog: Dialog? = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> error("no alert dialog shown: $dialog")
    }
    host.click(button)?.let { fail(it) }
}
