package com.welmevia.ui.item.itemedit

import android.app.Activity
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
