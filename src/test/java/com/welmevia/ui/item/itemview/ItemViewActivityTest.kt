package com.welmevia.ui.item.itemview

import android.content.Intent
import android.net.Uri
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.attachFile
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.createItem
import com.welmevia.testing.localItem
import com.welmevia.testing.openItem
import com.welmevia.testing.postItem
import com.welmevia.testing.serverItems
import com.welmevia.testing.waitForShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(AppTestRunner::class)
class ItemViewActivityTest {

    @Test
    fun showsATaskAndArchivesItOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Plan the trip")
        val view = device.openItem("Plan the trip")

        device.chooseMenu(R.id.item_view_archive_item)
        device.confirmDialog()
        device.waitFor { view.isFinishing }
        synchronized(Backend.server) { assertTrue(Backend.server.item(task.guid).archived) }
        assertNull(localItem(task.guid))
    }

    @Test
    fun sendsACommentThatTheHistoryShows() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Fix the roof")
        device.openItem("Fix the roof")

        device.type(R.id.item_view_edit_comment, "  Done by Friday ")
        device.click(R.id.item_view_comment_send)

        device.waitForShown("Done by Friday")
        synchronized(Backend.server) {
            assertTrue(Backend.server.item(task.guid).history.any { it["value"] == "Done by Friday" })
        }
    }

    @Test
    fun deletesAndDuplicatesATaskOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.createItem("Call the bank")

        var view = device.openItem("Call the bank")
        device.chooseMenu(R.id.item_view_duplicate_item)
        device.confirmDialog()
        device.waitFor { serverItems("Call the bank").size == 2 }
        device.waitFor { view.isFinishing }

        view = device.openItem("Call the bank")
        device.chooseMenu(R.id.item_view_delete_item)
        device.confirmDialog()
        device.waitFor { view.isFinishing }
        device.waitFor { serverItems("Call the bank").size == 1 }
    }

    @Test
    fun attachesAFileThatIsUploadedUnderTheTask() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Send the invoice")
        device.openItem("Send the invoice")

        device.attachFile(File(RuntimeEnvironment.getApplication().cacheDir, "invoice.txt").apply { writeText("42 EUR") })

        device.waitFor {
            synchronized(Backend.server) {
                Backend.server.items.values.any { it.fileName == "invoice.txt" && it.json["parent"] == task.externalId }
            }
        }
        assertEquals("42 EUR", String(synchronized(Backend.server) { Backend.server.items.values.first { it.fileName == "invoice.txt" }.file }))
    }

    @Test
    fun anUnreadItemOpenedFromItsLinkIsMarkedReadOnTheServer() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        val guid = postItem(user, "Renew the lease")
        synchronized(Backend.server) { Backend.server.item(guid).unreadBy.add(user.id) }

        device.open(Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.baseUrl() + "/item/" + guid)))
        device.waitForActivity(ItemViewActivity::class.java)
        device.waitForShown("Renew the lease")

        device.waitFor { synchronized(Backend.server) { user.id !in Backend.server.item(guid).unreadBy } }
        assertTrue(localItem(guid)!!.unreadStatus == 0L)
    }
}
