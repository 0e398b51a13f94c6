package com.welmevia.testing

import android.content.Intent
import android.view.View
import com.welmevia.R
import com.welmevia.testing.Device.Companion.USER_WAIT_MILLIS
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Taps the main screen's Team tab (marked "Team •" while chat messages are unread) and waits until its list shows [name]. */
fun Device.openTeamTab(name: String) {
    val app = RuntimeEnvironment.getApplication()
    val team = app.getString(R.string.ac_mn_tab_team)
    waitFor(USER_WAIT_MILLIS) { host.click(team) == null || host.click("$team ${app.getString(R.string.badge_dot)}") == null }
    waitForText(R.id.team_list, name)
}

/** Taps (or long-presses, which opens the chat) the Team tab's row of [name] and waits for the member's screen. */
fun Device.openMember(name: String, longPress: Boolean = false) {
    openTeamTab(name)
    if (longPress) longClick(name) else click(name)
    waitFor { current.findViewById<View>(R.id.fr_team_member_pager)?.isShown == true }
}

/** Creates an item of [user] assigned to [assignee], starting and due now; returns its guid. */
fun postAssignedItem(user: StubServer.User, assignee: StubServer.User, title: String): String {
    val due = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
    return JSONObject(callServer(user, "POST", "item", mapOf("title" to title, "category" to "1", "parent" to "0",
        "permissions" to "[]", "assignee" to assignee.id.toString(), "start_date" to due, "end_date" to due))).getString("guid")
}

/** The intent that res/xml/shortcuts.xml gives the shortcut or capability [id], its parameters set from [values]. */
fun intentFromShortcuts(id: String, values: Map<String, String> = emptyMap()): Intent {
    val parser = RuntimeEnvironment.getApplication().resources.getXml(R.xml.shortcuts)
    val ns = "http://schemas.android.com/apk/res/android"
    var inEntry = false
    var intent: Intent? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        val attr = { name: String -> parser.getAttributeValue(ns, name) }
        when (parser.name) {
            "shortcut" -> inEntry = attr("shortcutId") == id
            "capability" -> inEntry = attr("name") == id
            "intent" -> if (inEntry) intent = Intent(attr("action")).setClassName(attr("targetPackage"), attr("targetClass"))
            "extra" -> if (inEntry) intent!!.putExtra(attr("name"), attr("value"))
            "parameter" -> if (inEntry) values[attr("name")]?.let { intent!!.putExtra(attr("key"), it) }
        }
    }
    return checkNotNull(intent) { "no $id in shortcuts.xml" }
}
