package com.welmevia.ui.item.itemedit

import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.welmevia.data.model.item.ItemPriority
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.teammateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.welmevia.ui.item.itemview.ItemViewActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ItemEditorActivityTest {

    @Test
    fun createsATaskThatIsStoredAndSentToTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = NewItemFactory.instantiateItem(ItemCategory.Task)
        val editor = device.start(ItemEditorActivity::class.java,
                ItemEditorActivity.getIntent(RuntimeEnvironment.getApplication(), task, false))

        device.click(R.id.item_editor_save)
        assertFalse(editor.isFinishing)
        assertNotNull(editor.findViewById<EditText>(R.id.item_editor_title).error)

        device.type(R.id.item_editor_title, "Write the report")
        device.click(R.id.item_editor_save)
        device.waitFor { editor.isFinishing }

        device.waitFor { Backend.server.item(task.guid) != null }
        assertEquals("Write the report", Backend.server.item(task.guid).json["title"])
        device.waitFor { local(task.guid)?.externalId != 0L }
        assertEquals("Write the report", local(task.guid)!!.title)
    }

    @Test
    fun editsATaskFromItsViewAndSendsTheChange() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = createTask(device, "Water the plants")
        val view = device.start(ItemViewActivity::class.java,
                ItemViewActivity.getStartIntent(RuntimeEnvironment.getApplication(), task.id!!, false, false))
        device.waitFor { true }

        shadowOf(view).clickMenuItem(R.id.item_view_edit_item)
        val editor = device.waitForActivity(ItemEditorActivity::class.java)
        assertEquals("Water the plants", editor.findViewById<EditText>(R.id.item_editor_title).text.toString())
        device.type(R.id.item_editor_title, "Water the garden")
        device.click(R.id.item_editor_star)
        device.click(R.id.item_editor_save)

        device.waitFor { synchronized(Backend.server) { Backend.server.item(task.guid).json["title"] == "Water the garden" } }
        synchronized(Backend.server) { assertEquals(true, Backend.server.item(task.guid).json["starred"]) }
        assertTrue(local(task.guid)!!.isStarred)
    }

    @Test
    fun priorityTagAndAlertChosenInTheEditorReachTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = NewItemFactory.instantiateItem(ItemCategory.Task)
        val editor = device.start(ItemEditorActivity::class.java,
                ItemEditorActivity.getIntent(RuntimeEnvironment.getApplication(), task, false))
        device.type(R.id.item_editor_title, "Call the bank")

        device.click(R.id.item_editor_priority_row)
        device.waitFor { true }
        val priorities = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        priorities.performItemClick(null, ItemPriority.High.ordinal, 0)

        val tagInput = editor.findViewById<EditText>(R.id.input_tag_name)
        tagInput.setText("bank")
        tagInput.onEditorAction(EditorInfo.IME_ACTION_DONE)

        editor.findViewById<RecyclerView>(R.id.item_alert_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        device.waitFor { true }
        val alertDialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val times = alertDialog.getRecyclerView()
        times.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        alertDialog.getActionButton(WhichButton.POSITIVE).performClick()
        device.waitFor { true }

        device.click(R.id.item_editor_save)
        device.waitFor { local(task.guid)?.let { it.externalId != 0L && !it.isPending } == true }
        synchronized(Backend.server) {
            val json = Backend.server.item(task.guid).json
            assertEquals(ItemPriority.High, ItemPriority.fromInteger((json["priority"] as Number).toInt()))
            assertEquals(listOf("bank"), json["tags"])
            assertEquals(1, (json["alerts"] as List<*>).size)
        }
    }

    @Test
    fun aTeammateChosenAsAssigneeIsSentWithAccessToTheItem() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Nora")
        val device = Device()
        device.logIn(admin)
        device.waitFor { Injection.provideDatabaseManager().daoSession.contactDao.count() >= 2 }
        val task = NewItemFactory.instantiateItem(ItemCategory.Task)
        val editor = device.start(ItemEditorActivity::class.java,
                ItemEditorActivity.getIntent(RuntimeEnvironment.getApplication(), task, false))
        device.type(R.id.item_editor_title, "Review the budget")

        editor.findViewById<android.view.ViewGroup>(R.id.item_editor_assignee_container).getChildAt(0).performClick()
        device.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val contacts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val row = (0 until contacts.adapter.count).single { contacts.adapter.getItem(it).toString().startsWith("Nora") }
        contacts.performItemClick(null, row, 0)
        device.waitFor { true }
        device.click(R.id.item_editor_save)

        device.waitFor { local(task.guid)?.let { it.externalId != 0L && !it.isPending } == true }
        synchronized(Backend.server) {
            val json = Backend.server.item(task.guid).json
            assertEquals(mate.id, (json["assignee"] as Number).toLong())
            assertTrue((json["permissions"] as List<*>).any { (it as Map<*, *>)["principal"].toString() == mate.id.toString() })
        }
    }

    companion object {
        fun local(guid: String): Item? = Injection.provideItemsRepository().query(ItemByGuidQuery(guid))

        /** Creates a task through the editor as a user does and waits until the server has given it its id. */
        fun createTask(device: Device, title: String): Item {
            val task = NewItemFactory.instantiateItem(ItemCategory.Task)
            device.start(ItemEditorActivity::class.java, ItemEditorActivity.getIntent(RuntimeEnvironment.getApplication(), task, false))
            device.type(R.id.item_editor_title, title)
            device.click(R.id.item_editor_save)
            device.waitFor { local(task.guid)?.let { it.externalId != 0L && !it.isPending } == true }
            return local(task.guid)!!
        }
    }
}
