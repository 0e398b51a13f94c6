/*
 * Robolectric tests of the item editor. They cover title validation when creating a task, editing
 * a task from its view, setting description, priority, tag and alert, the picked time falling on
 * the minute, choosing an assignee, which rows show for a task or a file, and keeping a chosen
 * file and tags across the screen's recreation. Each test logs a simulated device in, drives the
 * editor by view ids and visible texts, and saves. It then waits on the local copy or on the stub
 * server. Server state is read while holding the server's lock, often through `serverItem`.
 */
package com.welmevia.ui.item.itemedit

import android.view.View
import android.widget.EditText
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createItem
import com.welmevia.testing.localItem
import com.welmevia.testing.localItemTitled
import com.welmevia.testing.openItem
import com.welmevia.testing.teammateOf
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(AppTestRunner::class)
class ItemEditorActivityTest {

    /** Opens the editor of a new task from the shown tab's create menu. */
    private fun Device.newTask(): ItemEditorActivity {
        click("New item")
        click("New task")
        return waitForActivity(ItemEditorActivity::class.java)
    }

    /**
     * Returns the first server item whose JSON title equals `title`, or null when there is none.
     */
    private fun serverItem(title: String) = synchronized(Backend.server) { Backend.server.items.values.firstOrNull { it.json["title"] == title } }

    @Test
    fun createsATaskThatIsStoredAndSentToTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val editor = device.newTask()

        // Saving with an empty title must keep the editor open and put an error on the title
        // field.
        device.click(R.id.item_editor_save)
        assertFalse(editor.isFinishing)
        assertNotNull(editor.findViewById<EditText>(R.id.item_editor_title).error)

        device.type(R.id.item_editor_title, "Write the report")
        device.click(R.id.item_editor_save)
        device.waitFor { editor.isFinishing }

        device.waitFor { serverItem("Write the report") != null }
        // The local copy counts as sent once it carries a nonzero `externalId`, which is the key
        // the server stores the item under.
        device.waitFor { localItemTitled("Write the report")?.externalId != 0L }
    }

    @Test
    fun editsATaskFromItsViewAndSendsTheChange() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Water the plants")
        device.openItem("Water the plants")

        device.chooseMenu(R.id.item_view_edit_item)
        val editor = device.waitForActivity(ItemEditorActivity::class.java)
        assertEquals("Water the plants", editor.findViewById<EditText>(R.id.item_editor_title).text.toString())
        device.type(R.id.item_editor_title, "Water the garden")
        // The star is toggled on. It is then checked as true in the server JSON and in the local
        // copy.
        device.click(R.id.item_editor_star)
        device.click(R.id.item_editor_save)

        device.waitFor { synchronized(Backend.server) { Backend.server.item(task.guid).json["title"] == "Water the garden" } }
        synchronized(Backend.server) { assertEquals(true, Backend.server.item(task.guid).json["starred"]) }
        assertTrue(localItem(task.guid)!!.isStarred)
    }

    @Test
    fun descriptionPriorityTagAndAlertChosenInTheEditorReachTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.newTask()
        device.type(R.id.item_editor_title, "Call the bank")

        // The description is written on its own text screen and confirmed with the done menu. The
        // server stores it in the "message" field.
        device.click(R.id.item_editor_description_row)
        device.type(R.id.a_te_text, "About the loan")
        device.chooseMenu(R.id.menu_done)

        device.click(R.id.item_editor_priority_row)
        device.click("High")
        device.type(R.id.input_tag_name, "bank")
        device.click(R.id.tags_suggestions_create_tag_click_handler)
        device.click(R.id.list_item_alert_description)
        device.click("5 minutes before")
        device.click("OK")
        device.click(R.id.item_editor_save)

        // Waits until the item is both known to the server and no longer pending before reading
        // its JSON.
        device.waitFor { localItemTitled("Call the bank")?.let { it.externalId != 0L && !it.isPending } == true }
        synchronized(Backend.server) {
            val json = serverItem("Call the bank")!!.json
            // The priority arrives as a JSON number and is mapped back through
            // `ItemPriority.fromInteger`.
            assertEquals(ItemPriority.High, ItemPriority.fromInteger((json["priority"] as Number).toInt()))
            assertEquals(listOf("bank"), json["tags"])
            // The single "5 minutes before" choice must give exactly one alert.
            assertEquals(1, (json["alerts"] as List<*>).size)
            assertEquals("About the loan", json["message"])
        }
    }

    @Test
    fun aTimePickedInTheEditorIsOnTheMinute() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.newTask()
        device.type(R.id.item_editor_title, "Book the flight")
        // The picker opens at now: OK keeps its date, hour and minute, and not now's seconds and milliseconds.
        device.click(R.id.item_editor_date_row)
        device.click("OK")
        device.click(R.id.item_editor_save)

        device.waitFor { serverItem("Book the flight")?.json?.get("start_date") != null }
        val start = serverItem("Book the flight")!!.json["start_date"] as String
        // The start date is parsed back to milliseconds, and the remainder modulo 60,000 must be
        // 0. For example, 10:17:00.000 passes, while 10:17:23.450 leaves 23,450 and fails. The
        // failure message is the date text itself.
        assertEquals(start, 0L, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(start)!!.time % 60_000)
    }

    @Test
    fun aTeammateChosenAsAssigneeIsSentWithAccessToTheItem() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Nora")
        val device = Device()
        device.logIn(admin)
        // Waits until the local contacts table holds at least two rows, so the editor is opened
        // only after the contacts sync.
        device.waitFor { Injection.provideDatabaseManager().daoSession.contactDao.count() >= 2 }
        device.newTask()
        device.type(R.id.item_editor_title, "Review the budget")

        device.click(R.id.item_assignee_current_name)
        device.click("Nora Lind")
        device.click(R.id.item_editor_save)

        device.waitFor { localItemTitled("Review the budget")?.let { it.externalId != 0L && !it.isPending } == true }
        synchronized(Backend.server) {
            val json = serverItem("Review the budget")!!.json
            // The assignee must be the teammate's id. The permissions list must also hold an entry
            // whose principal, compared as text, is that same id.
            assertEquals(mate.id, (json["assignee"] as Number).toLong())
            assertTrue((json["permissions"] as List<*>).any { (it as Map<*, *>)["principal"].toString() == mate.id.toString() })
        }
    }

    @Test
    fun offersTheDateRowForATaskAndNoneForAFile() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        // A task's editor shows the date row. Going back must reach the main screen before the
        // file editor is started.
        assertTrue(device.newTask().findViewById<View>(R.id.item_editor_date_row).isShown)
        device.back()
        device.waitForActivity(MainActivity::class.java)

        device.click("New item")
        device.click("New file")
        val editor = device.waitForActivity(ItemEditorActivity::class.java)
        assertTrue(editor.findViewById<View>(R.id.item_editor_upload_file_row).isShown)
        assertFalse(editor.findViewById<View>(R.id.item_editor_date_row).isShown)
    }

    @Test
    fun theFileAndTagsChosenForANewFileOutliveTheScreensRecreation() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.click("New item")
        device.click("New file")
        device.waitForActivity(ItemEditorActivity::class.java)
        device.click(R.id.item_editor_upload_file_row)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "lease.txt").apply { writeText("Signed") }
        // Keeps granting permission requests and handing the file to the picker until `pick`
        // returns null.
        device.waitFor { device.host.answerPermissions(true); device.host.pick(file) == null }
        device.waitForActivity(ItemEditorActivity::class.java)
        device.type(R.id.item_editor_title, "Lease")
        device.type(R.id.input_tag_name, "home")
        device.click(R.id.tags_suggestions_create_tag_click_handler)

        // As a rotation does.
        device.host.topController().recreate()
        device.click(R.id.item_editor_save)

        device.waitFor { serverItem("Lease")?.file != null }
        synchronized(Backend.server) {
            assertEquals("Signed", String(serverItem("Lease")!!.file))
            assertEquals(listOf("home"), serverItem("Lease")!!.json["tags"])
        }
    }
}
