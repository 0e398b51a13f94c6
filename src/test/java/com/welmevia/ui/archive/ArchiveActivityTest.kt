package com.welmevia.ui.archive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.confirmLatestDialog
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForText
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class ArchiveActivityTest {

    /** Creates an item on the server; returns its JSON. */
    private fun post(user: StubServer.User, title: String, category: Int = 1, parent: String = "0") =
        JSONObject(callServer(user, "POST", "item", mapOf("title" to title, "category" to "$category",
                "parent" to parent, "permissions" to "[]")))

    /** Archives the item [guid] (with its children) on the server; returns the guid. */
    private fun archive(user: StubServer.User, guid: String): String {
        callServer(user, "POST", "item/archive?guid=$guid")
        return guid
    }

    /** The row of the list [listId] that shows [title]. */
    private fun Device.row(listId: Int, title: String): View {
        val list = current.findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { title in textsIn(it) }
    }

    /** Confirms the dialog that the last tap opens. */
    private fun Device.confirm() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirmLatestDialog()
    }

    private fun serverItem(guid: String) = synchronized(Backend.server) { Backend.server.item(guid) }

    @Test
    fun browsesRestoresAndDeletesArchivedItems() {
        val user = Backend.newUser("Team")
        val report = archive(user, post(user, "Old report").getString("guid"))
        val draft = archive(user, post(user, "Old draft").getString("guid"))
        val project = post(user, "Old project", category = 6)
        post(user, "Project task", parent = project.getString("id"))
        archive(user, project.getString("guid"))
        val device = Device()
        device.logIn(user)

        device.chooseInDrawer(R.id.menu_archive)
        device.waitForActivity(ArchiveActivity::class.java)
        device.waitForText(R.id.archive_list, "Old report")
        device.waitForText(R.id.archive_list, "Old project")
        // The list gets its room on the screen (no sibling view takes it all).
        assertTrue(device.current.findViewById<View>(R.id.archive_list).height > 0)

        device.row(R.id.archive_list, "Old report").findViewById<View>(R.id.li_i_restore).performClick()
        device.confirm()
        device.waitFor { serverItem(report)?.archived == false }
        device.waitFor { "Old report" !in textsIn(device.current.findViewById(R.id.archive_list)) }

        device.row(R.id.archive_list, "Old draft").findViewById<View>(R.id.li_i_delete).performClick()
        device.confirm()
        device.waitFor { serverItem(draft) == null }
        device.waitFor { "Old draft" !in textsIn(device.current.findViewById(R.id.archive_list)) }

        device.row(R.id.archive_list, "Old project").findViewById<View>(R.id.swipe_list_front).performClick()
        device.waitForText(R.id.project_items_list, "Project task")
    }
}
