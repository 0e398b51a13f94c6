/*
 * Each test builds its state through the stub server or the app's own screens. It then waits until
 * the server's JSON and the local copy show the expected result, instead of sleeping for fixed
 * times. `server` runs a read against `Backend.server` while holding its lock and returns the
 * result. `file` places test files in the app's cache directory. `addSubtask` and `follow` drive
 * the item view's floating menu and followers screen; each expects an item view to be showing, and
 * `addSubtask` returns only once the subtask has synced.
 */
package com.welmevia.ui.item.itemview

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.attachFile
import com.welmevia.testing.callServer
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.createItem
import com.welmevia.testing.latestDialogTexts
import com.welmevia.testing.localItem
import com.welmevia.testing.localItemTitled
import com.welmevia.testing.openItem
import com.welmevia.testing.tap
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForShown
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.root.MainActivity
import com.welmevia.ui.userprofile.MyAccountActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

/** Jobs done from an item's screen: subitems, followers, recurring instances, opening files and the file quota. */
@RunWith(AppTestRunner::class)
class ItemDetailJobsTest {

    /**
     * The Robolectric application, used for string resources and the cache directory.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs `read` with the server as receiver while holding its lock, so a whole check sees one
     * consistent state.
     */
    private fun <T> server(read: stubserver.StubServer.() -> T): T = synchronized(Backend.server) { Backend.server.read() }

    private fun file(name: String) = File(app.cacheDir, name)

    /** Adds a subtask titled [title] from the shown item view's floating menu. */
    private fun Device.addSubtask(title: String) {
        click("Add to this item")
        click("New subtask")
        waitForActivity(ItemEditorActivity::class.java)
        type(R.id.item_editor_title, title)
        click(R.id.item_editor_save)
        // Returns only when the subtask has a server id and is no longer pending, so callers can
        // then look it up by title with its ids set.
        waitFor { localItemTitled(title)?.let { it.externalId != 0L && !it.isPending } == true }
    }

    /** Ticks [name] in the shown item's followers and confirms them with the toolbar's OK. */
    private fun Device.follow(name: String, confirmParentAccess: Boolean = false) {
        click(R.id.item_view_participants_click)
        waitForShown(name)
        click(name)
        // Clicks the dialog's allow button only when the caller expects the question about access
        // to the parent item.
        if (confirmParentAccess) click(app.getString(R.string.a_ie_allow_recursive_access_allow))
        chooseMenu(app.getString(R.string.dialog_ok))
    }

    @Test
    fun createsASubtaskFromTheFloatingMenuThatShowsUnderItsParent() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Plan the trip")
        device.openItem("Plan the trip")

        device.addSubtask("Buy the tickets")

        // Two id spaces meet here: the server's "parent" field holds the task's `externalId`,
        // while the local `parentId` holds the task's local id.
        device.waitFor { server { items.values.any { it.json["title"] == "Buy the tickets" && it.json["parent"] == task.externalId } } }
        assertEquals(task.id, localItemTitled("Buy the tickets")!!.parentId)
        device.waitForShown("Buy the tickets")
    }

    @Test
    fun addsATeammateAsFollowerAndSendsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        val task = device.createItem("Paint the fence")
        val view = device.openItem("Paint the fence")

        device.follow("Mia Lind")

        // `as? List<*>` and `== true` make a missing item or missing participants count as false,
        // so the wait keeps polling.
        device.waitFor { server { (items[task.externalId]?.json["participants"] as? List<*>)?.contains(mate.id) == true } }
        assertTrue(localItem(task.guid)!!.participants.any { it.contactParticipantExternalId == mate.id })
        // Mia has no picture: her avatar shows the placeholder, named for her.
        device.waitFor {
            // The avatar must have a drawable and be described by the follower's full name.
            val avatar = view.findViewById<RecyclerView>(R.id.item_participants_row_avatars_list).findViewById<ImageView>(R.id.contact_avatar)
            avatar?.drawable != null && avatar.contentDescription == "Mia Lind"
        }
    }

    @Test
    fun aFollowerOfASubtaskIsGivenAccessToTheParentWhenTheUserAllowsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        val task = device.createItem("Renovate the porch")
        device.openItem("Renovate the porch")
        device.addSubtask("Sand the boards")
        val sub = localItemTitled("Sand the boards")!!
        device.click("Sand the boards")
        // Two item views are stacked once the subtask is opened: the parent task's and the
        // subtask's.
        device.waitFor { device.host.activities().count { it is ItemViewActivity } == 2 }
        device.waitForShown("Sand the boards")

        device.follow("Mia Lind", confirmParentAccess = true)

        device.waitFor { server { (items[sub.externalId]?.json["participants"] as? List<*>)?.contains(mate.id) == true } }
        // The parent's permissions must gain an entry whose principal is the teammate's id as a
        // string. `orEmpty` treats a missing list as empty.
        device.waitFor { server { (items[task.externalId]?.json["permissions"] as? List<*>).orEmpty()
                .any { (it as Map<*, *>)["principal"] == mate.id.toString() } } }
    }

    @Test
    fun deletesOneInstanceOfADailyTaskOnTheServer() {
        val user = Backend.newUser("Team")
        // Today at 10:00. The seconds and milliseconds stay as they were at the time of the call.
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        // Works on a clone, so `start` stays fixed. For example, `at(0, 1)` is 11:00 today, and
        // `at(5)` is 10:00 five days on.
        fun at(days: Int, hours: Int = 0) = format.format((start.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, days); add(Calendar.HOUR_OF_DAY, hours) }.time)
        // A one-hour occurrence that repeats every day until five days from now.
        val guid = JSONObject(callServer(user, "POST", "item", mapOf("title" to "Stretch", "category" to "1", "parent" to "0",
                "permissions" to "[]", "start_date" to at(0), "end_date" to at(0, 1), "recurring" to "1",
                "recurring_interval" to "1", "recurring_end_date" to at(5)))).getString("guid")
        val device = Device()
        device.logIn(user)
        device.waitFor { localItem(guid) != null }
        // The first 10 characters of the formatted date are its yyyy-MM-dd part, which the
        // instance's start date is matched against.
        val today = at(0).substring(0, 10)

        // The calendar opens on today: the day's occurrence opens from its row.
        device.click("Calendar")
        device.waitForShown("Stretch")
        device.click("Stretch")
        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitForShown("Stretch")
        device.chooseMenu(R.id.item_view_delete_item)
        device.confirmDialog()

        device.waitFor { view.isFinishing }
        // One instance entry starting today must have status 2. The series item itself must still
        // exist on the server.
        device.waitFor {
            server { (items[localItem(guid)!!.externalId]?.json["instances"] as? List<*>).orEmpty()
                    .any { (it as Map<*, *>)["status"] == 2 && it["start_date"].toString().startsWith(today) } }
        }
        assertTrue(server { items[localItem(guid)!!.externalId] != null })
    }

    @Test
    fun opensAnAttachedFileFromItsServerAddress() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.createItem("Send the invoice")
        device.openItem("Send the invoice")
        device.attachFile(file("invoice.txt").apply { writeText("42 EUR") })
        device.waitFor { localItemTitled("invoice.txt")?.let { it.externalId != 0L && !it.isPending } == true }
        device.back()

        device.openItem("invoice.txt")
        device.click(R.id.item_view_open_file_row)
        // The open-file row sends an `ACTION_VIEW` intent, which the host leaves unanswered. Its
        // data is the address the file is fetched from.
        device.waitFor { device.host.unanswered.lastOrNull()?.action == Intent.ACTION_VIEW }
        val request = Request.Builder().url(device.host.unanswered.last().data.toString()).build()
        // Fetches that address directly with OkHttp and checks that the body matches the text
        // written into the file.
        assertEquals("42 EUR", OkHttpClient().newCall(request).execute().use { it.body()!!.string() })
    }

    @Test
    fun afterTheNextLogInAPictureShowsByItsPreviewAndAnotherFileByItsName() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        device.createItem("Send the invoice")
        device.openItem("Send the invoice")
        device.attachFile(file("invoice.txt").apply { writeText("42 EUR") })
        device.waitFor { localItemTitled("invoice.txt")?.let { it.externalId != 0L && !it.isPending } == true }
        // Writes a 40 by 30 RGB PNG to the cache file as a picture attachment.
        device.attachFile(file("receipt.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) })
        device.waitFor { localItemTitled("receipt.png")?.let { it.externalId != 0L && !it.isPending } == true }
        device.back()
        device.waitForActivity(MainActivity::class.java)

        // Logged out and in again, the device has the files as the server gives them.
        device.chooseInDrawer(R.id.menu_my_account)
        device.waitForActivity(MyAccountActivity::class.java)
        device.chooseMenu(app.getString(R.string.menu_logout))
        device.click(R.id.user_profile_logout_action_logout)
        device.waitForActivity(LoginWithGoogleActivity::class.java)
        device.logIn(user)
        // The task's own row: the files' rows name it as their parent too.
        device.click("All items")
        device.waitForShown("Send the invoice")
        device.tap(device.host.candidates("Send the invoice", false).first { it.id == R.id.li_i_title })
        val view = device.waitForActivity(ItemViewActivity::class.java)

        device.waitFor { "invoice.txt" in textsIn(view.findViewById(R.id.item_view_file_without_preview_list)) }
        // After the new login, the picture's local copy must carry exactly one preview, of type
        // PROPORTIONAL and size 30.
        val picture = localItemTitled("receipt.png")!!.previews.single()
        assertEquals(listOf("PROPORTIONAL", 30), listOf(picture.type, picture.size))
        val pictureRow = view.findViewById<RecyclerView>(R.id.item_view_subitems_with_preview_list).getChildAt(0)
        // The picture's row must be laid out with a nonzero height, not merely present.
        assertTrue(pictureRow.isShown && pictureRow.height > 0)
    }

    @Test
    fun refusesAFileOverTheQuotaWithTheUpgradeOffer() {
        val device = Device()
        device.logIn(Backend.newUser())
        val task = device.createItem("Back up photos")
        // Files uploaded before take 70 of the free account's 100 MB.
        server { item(task.guid).file = ByteArray(70 shl 20) }
        device.openItem("Back up photos")
        val big = file("photos.zip")
        // Gives the file a length of 35 MB without writing any content.
        RandomAccessFile(big, "rw").use { it.setLength(35L shl 20) }

        device.attachFile(big)
        device.waitFor { latestDialogTexts().contains(app.getString(R.string.upgrade_account_dialog_headline_default)) }
        // Besides the upgrade dialog, no server item may be named "photos.zip".
        assertTrue(server { items.values.none { it.fileName == "photos.zip" } })
    }
}
