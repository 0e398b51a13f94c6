package com.welmevia.testing

import android.os.Looper
import android.view.View
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Creates an item of [category] (6 project, 7 client, 2 event...) under [parent] on the server from another session; returns its id. */
fun postChild(user: StubServer.User, title: String, category: Int, parent: Long = 0, vararg more: Pair<String, String>): Long {
    val form = mapOf("title" to title, "category" to "$category", "parent" to "$parent", "permissions" to "[]") + more
    return JSONObject(callServer(user, "POST", "item", form)).getLong("id")
}

/** Waits until [text] shows anywhere on the current screen, letting the clock run so lists lay out. */
fun Device.waitForShown(text: String) = waitFor {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    textsIn(current.window.decorView).any { text in it }
}

/** Taps the row of the list [id] that shows [text]: until the list shows it, the user scrolls the list up to look. */
fun Device.tapRow(id: Int, text: String) {
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val list = current.findViewById<View>(id)
        (list != null && textsIn(list).any { text in it }).also { shown -> if (!shown && list?.isShown == true) gesture(list, 0f, -list.height * 0.8f) }
    }
    click(text)
}

/** The server's items titled [title]. */
fun serverItems(title: String) = synchronized(Backend.server) { Backend.server.items.values.filter { it.json["title"] == title } }
