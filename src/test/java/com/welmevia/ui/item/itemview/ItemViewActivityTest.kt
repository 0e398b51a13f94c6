package com.welmevia.ui.item.itemview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.welmevia.ui.item.itemedit.AttachFileAction
import java.io.File
import android.content.DialogInterface
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest
import com.welmevia.data.model.item.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ItemViewActivityTest {

    @Test
    fun showsATaskAndArchivesItOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = ItemEditorActivityTest.createTask(device, "Plan the trip")

        val view = device.start(ItemViewActivity::class.java,
                ItemViewActivity.getStartIntent(RuntimeEnvironment.getApplication(), task.id!!, false, false))
        device.waitFor { view.window.decorView.hasText("Plan the trip") }

        shadowOf(view).clickMenuItem(R.id.item_view_archive_item)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        positiveButton()
        device.waitFor { view.isFinishing }
        synchronized(Backend.server) { assertTrue(Backend.server.item(task.guid).archived) }
        assertNull(ItemEditorActivityTest.local(task.guid))
    }

    @Test
    fun sendsACommentThatTheHistoryShows() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = ItemEditorActivityTest.createTask(device, "Fix the roof")
        val view = open(device, task)

        device.type(R.id.item_view_edit_comment, "  Done by Friday ")
        device.click(R.id.item_view_comment_send)

        device.waitFor { view.window.decorView.hasText("Done by Friday") }
        synchronized(Backend.server) {
            assertTrue(Backend.server.item(task.guid).history.any { it["value"] == "Done by Friday" })
        }
    }

    @Test
    fun deletesAndDuplicatesATaskOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = ItemEditorActivityTest.createTask(device, "Call the bank")

        var view = open(device, task)
        shadowOf(view).clickMenuItem(R.id.item_view_duplicate_item)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        positiveButton()
        device.waitFor { titled("Call the bank") == 2 }

        view = open(device, task)
        shadowOf(view).clickMenuItem(R.id.item_view_delete_item)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        positiveButton()
        device.waitFor { view.isFinishing }
        device.waitFor { synchronized(Backend.server) { Backend.server.item(task.guid) == null } }
        assertEquals(1, titled("Call the bank"))
    }

    @Test
    fun attachesAFileThatIsUploadedUnderTheTask() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = ItemEditorActivityTest.createTask(device, "Send the invoice")
        val view = open(device, task)
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "invoice.txt").apply { writeText("42 EUR") }

        view.supportFragmentManager.fragments.filterIsInstance<ItemViewFragment>().first()
                .onAttachActionSelected(AttachFileAction.ATTACH_FILE)
        val picker = shadowOf(view).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity
        shadowOf(view).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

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

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.baseUrl() + "/item/" + guid))
        val view = device.start(ItemViewActivity::class.java, link)
        device.waitFor { view.window.decorView.hasText("Renew the lease") }

        device.waitFor { synchronized(Backend.server) { user.id !in Backend.server.item(guid).unreadBy } }
        assertTrue(ItemEditorActivityTest.local(guid)!!.unreadStatus == 0L)
    }

    private fun titled(title: String) = synchronized(Backend.server) { Backend.server.items.values.count { it.json["title"] == title } }

    private fun open(device: Device, task: Item): ItemViewActivity {
        val view = device.start(ItemViewActivity::class.java,
                ItemViewActivity.getStartIntent(RuntimeEnvironment.getApplication(), task.id!!, false, false))
        device.waitFor { view.window.decorView.hasText(task.title) }
        return view
    }

    private fun positiveButton() {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no alert dialog: $dialog")
        }
    }

    private fun android.view.View.hasText(text: String): Boolean = when (this) {
        is android.widget.TextView -> this.text?.toString() == text && isShown
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }
}
