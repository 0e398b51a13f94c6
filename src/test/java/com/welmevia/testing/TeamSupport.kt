package com.welmevia.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmevia.app.Injection
import com.welmevia.data.sync.SocketStatusWrapper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A second account in [admin]'s team, named [firstName]. */
fun teammateOf(admin: StubServer.User, firstName: String): StubServer.User {
    val mate = Backend.newUser()
    synchronized(Backend.server) {
        mate.teamId = admin.teamId
        mate.accountType = admin.accountType
        mate.firstName = firstName
        mate.lastName = "Lind"
    }
    return mate
}

fun Device.waitForSockets() = waitFor {
    Injection.provideWsManager().getCurrentStatus().status == SocketStatusWrapper.Status.CONNECTED
}

/** Waits until a text containing [text] shows under the view [id], letting the clock run so lists lay out. */
fun Device.waitForText(id: Int, text: String) = waitFor {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    textsIn(current.findViewById(id)).any { text in it }
}

/** The texts shown under [view] (views that are gone or invisible show none). */
fun textsIn(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}
