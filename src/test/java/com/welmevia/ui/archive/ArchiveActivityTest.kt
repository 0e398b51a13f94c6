package com.welmevia.ui.archive

import android.view.View
import android.widget.TextView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.swipeRow
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer
import java.util.concurrent.ThreadPoolExecutor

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
        // The words of the other lists' sorting choices, to compare the Archive's with.
        device.click("All items")
        device.click("Priority")
        val choiceColour = (device.host.candidates("Title", false).single() as TextView).currentTextColor
        device.back()

        device.chooseInDrawer(R.id.menu_archive)
        device.waitForActivity(ArchiveActivity::class.java)
        device.waitForText(R.id.archive_list, "Old report")
        device.waitForText(R.id.archive_list, "Old project")
        // The list gets its room on the screen (no sibling view takes it all).
        assertTrue(device.current.findViewById<View>(R.id.archive_list).height > 0)

        device.swipeRow("Old report")
        device.click(R.id.li_i_restore)
        device.confirmDialog()
        device.waitFor { serverItem(report)?.archived == false }
        device.waitFor { "Old report" !in textsIn(device.current.findViewById(R.id.archive_list)) }

        device.swipeRow("Old draft")
        device.click(R.id.li_i_delete)
        device.confirmDialog()
        device.waitFor { serverItem(draft) == null }
        device.waitFor { "Old draft" !in textsIn(device.current.findViewById(R.id.archive_list)) }

        // The order changed twice while the server is slow to answer: both reloads wait for their page at once.
        // The sorting dropdown has the other lists' arrow, and its choices their colour (not the bar's).
        assertNotNull((device.host.candidates("Priority", false).single() as TextView).compoundDrawablesRelative[2])
        synchronized(Backend.server) {
            device.click("Priority")
            assertEquals(choiceColour, (device.host.candidates("Title", false).single() as TextView).currentTextColor)
            device.click("Title")
            device.click("Title")
            device.click("Priority")
        }
        val workers = Injection.provideExecutorsProvider().provideWorkerExecutorService() as ThreadPoolExecutor
        device.waitFor { workers.activeCount == 0 && workers.queue.isEmpty() }
        device.waitForText(R.id.archive_list, "Old project")
        assertEquals(1, textsIn(device.current.findViewById(R.id.archive_list)).count { it == "Old project" })

        device.click("Old project")
        device.waitForText(R.id.project_items_list, "Project task")
    }
}
