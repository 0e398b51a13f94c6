package com.welmevia.ui.item.itemview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.welmevia.R
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.confirmLatestDialog
import com.welmevia.testing.latestDialogTexts
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.ui.item.itemedit.AttachFileAction
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest.Companion.createTask
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest.Companion.local
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Jobs done from an item's screen: subitems, followers, recurring instances, opening files and the file quota. */
@RunWith(AppTestRunner::class)
class ItemDetailJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun createsASubtaskFromTheFloatingMenuThatShowsUnderItsParent() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = createTask(device, "Plan the trip")
        val view = open(device, task)

        device.click(R.id.fab_item_view_new_task2)
        device.waitForActivity(ItemEditorActivity::class.java)
        device.type(R.id.item_editor_title, "Buy the tickets")
        device.click(R.id.item_editor_save)

        device.waitFor { server { items.values.any { it.json["title"] == "Buy the tickets" && it.json["parent"] == task.externalId } } }
        val guid = server { items.values.first { it.json["title"] == "Buy the tickets" }.json["guid"] as String }
        device.waitFor { local(guid)?.externalId != 0L }
        assertEquals(task.id, local(guid)!!.parentId)
        waitForShown(device, view, "Buy the tickets")
    }

    @Test
    fun addsATeammateAsFollowerAndSendsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        val task = createTask(device, "Paint the fence")
        val view = open(device, task)

        device.click(R.id.item_view_participants_click)
        waitForShown(device, view, "Mia Lind")
        rowWith(view.findViewById(R.id.item_participants_list), "Mia Lind").performClick()
        shadowOf(view).clickMenuItem(1)

        device.waitFor { server { (items[task.externalId]?.json["participants"] as? List<*>)?.contains(mate.id) == true } }
        assertTrue(local(task.guid)!!.participants.any { it.contactParticipantExternalId == mate.id })
        device.waitFor { view.findViewById<RecyclerView>(R.id.item_participants_row_avatars_list).adapter?.itemCount == 1 }
    }

    @Test
    fun aFollowerOfASubtaskIsGivenAccessToTheParentWhenTheUserAllowsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        val task = createTask(device, "Renovate the porch")
        val sub = NewItemFactory.instantiateSubItem(task, ItemCategory.Task)
        device.start(ItemEditorActivity::class.java, ItemEditorActivity.getIntent(app, sub, false))
        device.type(R.id.item_editor_title, "Sand the boards")
        device.click(R.id.item_editor_save)
        device.waitFor { local(sub.guid)?.let { it.externalId != 0L && !it.isPending } == true }
        val view = open(device, local(sub.guid)!!)

        device.click(R.id.item_view_participants_click)
        waitForShown(device, view, "Mia Lind")
        rowWith(view.findViewById(R.id.item_participants_list), "Mia Lind").performClick()
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(view).clickMenuItem(1)

        device.waitFor { server { (items[local(sub.guid)!!.externalId]?.json["participants"] as? List<*>)?.contains(mate.id) == true } }
        device.waitFor { server { (items[task.externalId]?.json["permissions"] as? List<*>).orEmpty()
                .any { (it as Map<*, *>)["principal"] == mate.id.toString() } } }
    }

    @Test
    fun deletesOneInstanceOfADailyTaskOnTheServer() {
        val user = Backend.newUser("Team")
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        fun at(days: Int, hours: Int = 0) = format.format((start.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, days); add(Calendar.HOUR_OF_DAY, hours) }.time)
        val guid = JSONObject(callServer(user, "POST", "item", mapOf("title" to "Stretch", "category" to "1", "parent" to "0",
                "permissions" to "[]", "start_date" to at(0), "end_date" to at(0, 1), "recurring" to "1",
                "recurring_interval" to "1", "recurring_end_date" to at(5)))).getString("guid")
        val device = Device()
        device.logIn(user)
        device.waitFor { local(guid) != null }
        val tomorrow = at(1).substring(0, 10)

        val view = device.start(ItemViewActivity::class.java, ItemViewActivity.getStartIntent(app, local(guid)!!.id!!, tomorrow))
        waitForShown(device, view, "Stretch")
        shadowOf(view).clickMenuItem(R.id.item_view_delete_item)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirmLatestDialog()

        device.waitFor { view.isFinishing }
        device.waitFor {
            server { (items[local(guid)!!.externalId]?.json["instances"] as? List<*>).orEmpty()
                    .any { (it as Map<*, *>)["status"] == 2 && it["start_date"].toString().startsWith(tomorrow) } }
        }
        assertTrue(server { items[local(guid)!!.externalId] != null })
    }

    @Test
    fun opensAnAttachedFileFromItsServerAddress() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = createTask(device, "Send the invoice")
        attach(open(device, task), file("invoice.txt").apply { writeText("42 EUR") })
        device.waitFor { server { items.values.any { it.fileName == "invoice.txt" } } }
        val guid = server { items.values.first { it.fileName == "invoice.txt" }.json["guid"] as String }
        device.waitFor { local(guid)?.let { it.externalId != 0L && !it.isPending } == true }

        val fileView = open(device, local(guid)!!)
        fileView.findViewById<View>(R.id.item_view_open_file_row).performClick()
        var viewer: Intent? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (viewer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            viewer = shadowOf(app).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        val request = Request.Builder().url(viewer!!.data.toString()).build()
        assertEquals("42 EUR", OkHttpClient().newCall(request).execute().use { it.body()!!.string() })
    }

    @Test
    fun refusesAFileOverTheQuotaWithTheUpgradeOffer() {
        val device = Device()
        device.logIn(Backend.newUser())
        val task = createTask(device, "Back up photos")
        val big = file("photos.zip")
        RandomAccessFile(big, "rw").use { it.setLength(101L shl 20) }

        attach(open(device, task), big)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(latestDialogTexts().contains(app.getString(R.string.upgrade_account_dialog_headline_default)))
        assertTrue(server { items.values.none { it.fileName == "photos.zip" } })
    }

    private fun <T> server(read: stubserver.StubServer.() -> T): T = synchronized(Backend.server) { Backend.server.read() }

    private fun file(name: String) = File(app.cacheDir, name)

    private fun open(device: Device, item: Item): ItemViewActivity {
        val view = device.start(ItemViewActivity::class.java, ItemViewActivity.getStartIntent(app, item.id!!, false, false))
        waitForShown(device, view, item.title)
        return view
    }

    /** Picks [file] in the item view's attach action, as the system file picker hands it back. */
    private fun attach(view: ItemViewActivity, file: File) {
        view.supportFragmentManager.fragments.filterIsInstance<ItemViewFragment>().first()
                .onAttachActionSelected(AttachFileAction.ATTACH_FILE)
        val picker = shadowOf(view).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity
        shadowOf(view).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun waitForShown(device: Device, activity: Activity, text: String) = device.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        textsIn(activity.window.decorView).any { text in it }
    }

    private fun rowWith(list: RecyclerView, text: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.first { row -> textsIn(row).any { text in it } }
}
