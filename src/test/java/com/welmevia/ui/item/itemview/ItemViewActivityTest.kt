/*
 * Robolectric tests of the item view screen. They cover archiving, sending comments, the history
 * sheet's layout and wording, file rows, duplicating and deleting, attaching files, refusing an
 * attachment without storage permission, marking an item read when opened from a link, and
 * recreating the screen during a link's sync. Server state is set up through `callServer` or by
 * editing server objects while holding the server's lock, before or after the device logs in. The
 * results are then awaited on the server, the local store or the shown views. `shown`, `left` and
 * `top` locate views and measure them in screen coordinates, so layout checks can compare views
 * with different parents.
 */
package com.welmevia.ui.item.itemview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.askToAttachFile
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.attachFile
import com.welmevia.testing.callServer
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.createItem
import com.welmevia.testing.gesture
import com.welmevia.testing.localItem
import com.welmevia.testing.openItem
import com.welmevia.testing.postChild
import com.welmevia.testing.postItem
import com.welmevia.testing.serverItems
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.roundToInt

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
        // Archiving must flag the item as archived on the server and remove the local copy.
        synchronized(Backend.server) { assertTrue(Backend.server.item(task.guid).archived) }
        assertNull(localItem(task.guid))
    }

    @Test
    fun sendsACommentThatTheHistoryShows() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Fix the roof")
        device.openItem("Fix the roof")

        // The text has surrounding spaces. It must be shown, and stored in the history, trimmed to
        // "Done by Friday".
        device.type(R.id.item_view_edit_comment, "  Done by Friday ")
        device.click(R.id.item_view_comment_send)

        device.waitForShown("Done by Friday")
        synchronized(Backend.server) {
            assertTrue(Backend.server.item(task.guid).history.any { it["value"] == "Done by Friday" })
        }
    }

    @Test
    fun theHistoryShowsCommentsBesideTheirAvatarsAndChangesInTheAppsWords() {
        val admin = Backend.newUser("Team")
        // The names are set while holding the server's lock, so the history lines read "Ann
        // Owner".
        synchronized(Backend.server) { admin.firstName = "Ann"; admin.lastName = "Owner" }
        val mate = teammateOf(admin, "Mia")
        val guid = postItem(admin, "Fix the roof")
        val id = synchronized(Backend.server) { Backend.server.item(guid).id() }
        // Participants and permissions are changed in two separate requests, each giving one
        // history line checked below.
        callServer(admin, "PUT", "item", mapOf("id" to "$id", "participants" to "[${mate.id}]"))
        callServer(admin, "PUT", "item", mapOf("id" to "$id", "permissions" to """[{"principal":"${mate.id}","level":60}]"""))
        callServer(admin, "POST", "item/comment", mapOf("guid" to guid, "message" to "Mine"))
        callServer(mate, "POST", "item/comment", mapOf("guid" to guid, "message" to "Theirs"))
        val device = Device()
        device.logIn(admin)
        device.openItem("Fix the roof")

        // Swipes the history sheet up by its header so the comments and changes come into view.
        device.act { device.host.swipe("history_last_comment_header", "up") }
        // One's own comment has its avatar on the left, another's on the right; a title row is one line.
        val mine = device.shown(R.id.li_ct_text, "Mine")
        val mineAvatar = (mine.parent as View).findViewById<View>(R.id.li_ct_icon)
        // Compares the two views' left edges on screen: the avatar's right edge must not pass the
        // own comment's left edge.
        assertTrue(left(mineAvatar) + mineAvatar.width <= left(mine))
        val theirs = device.shown(R.id.li_ct_text, "Theirs")
        val theirsAvatar = (theirs.parent as View).findViewById<View>(R.id.li_ct_icon)
        // The other user's comment is mirrored: its right edge must not pass its avatar's left
        // edge.
        assertTrue(left(theirs) + theirs.width <= left(theirsAvatar))
        val name = device.shown(R.id.li_ht_username, "Mia Lind")
        // The same top for the name and the time shows that the title row takes one line.
        assertEquals(top(name), top((name.parent as View).findViewById(R.id.li_ht_pretty_time)))
        // Changes read in the app's words: a creation, people by name, sharing as the sharing row shows it.
        device.waitForShown("Ann Owner created Fix the roof")
        device.waitForShown("Ann Owner changed participants to Mia Lind")
        device.waitForShown("Ann Owner changed permissions to Mia Lind: Modify")
    }

    @Test
    fun theHistoryNamesAPriorityByItsWordAndADateAsTheItemsScreenWritesIt() {
        val user = Backend.newUser("Team")
        synchronized(Backend.server) { user.firstName = "Ann"; user.lastName = "Owner" }
        val device = Device()
        device.logIn(user)
        val task = device.createItem("Fix the roof")
        // Changed in another session of the user's.
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(GregorianCalendar(2027, 0, 5, 10, 17).time)
        // Both changes are made through the server while the device is logged in, and the history
        // must then word them.
        callServer(user, "PUT", "item", mapOf("id" to "${task.externalId}", "priority" to "30010", "start_date" to start))
        device.openItem("Fix the roof")

        device.act { device.host.swipe("history_last_comment_header", "up") }
        device.waitForShown("Ann Owner changed priority to High")
        device.waitForShown("Ann Owner changed start date to Jan 5, 2027, 10:17 AM")
    }

    @Test
    fun aFileWithoutAPictureShowsItsNameRightUnderItsIcon() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Sign the lease")
        postChild(user, "lease.pdf", 4, synchronized(Backend.server) { Backend.server.item(guid).id() })
        val device = Device()
        device.logIn(user)
        // Opens the item through a link made from the server's base address and the item's guid.
        device.open(Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.baseUrl() + "/item/" + guid)))
        device.waitForActivity(ItemViewActivity::class.java)

        device.waitForShown("lease.pdf")
        // No spinner turns between the icon and the name, and the name is as far in as the other rows' words.
        val name = device.shown(R.id.item_preview_title, "lease.pdf") as TextView
        val icon = (name.parent as View).findViewById<View>(R.id.item_preview_image)
        // The name must start exactly at the icon's bottom edge.
        assertEquals(top(icon) + icon.height, top(name))
        // 16 dp is converted to pixels; for example, a density of 2 gives 32. The name's left edge
        // plus its compound padding must land exactly there.
        assertEquals((16 * name.resources.displayMetrics.density).roundToInt(), left(name) + name.compoundPaddingLeft)
    }

    /** The shown view [id] showing [text]. */
    private fun Device.shown(id: Int, text: String): View {
        // Waits until some candidate showing `text` has the given id, then returns the first such
        // view.
        waitFor { host.candidates(text, false).any { it.id == id } }
        return host.candidates(text, false).first { it.id == id }
    }

    /**
     * `getLocationOnScreen` fills a two-int array with x at index 0 and y at index 1; this returns
     * the x.
     */
    private fun left(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    @Test
    fun deletesAndDuplicatesATaskOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.createItem("Call the bank")

        // `view` is reassigned because duplicating closes the screen and the item is opened again
        // for the delete.
        var view = device.openItem("Call the bank")
        device.chooseMenu(R.id.item_view_duplicate_item)
        device.confirmDialog()
        // Duplicating must give two server items with this title, and deleting one must leave one.
        device.waitFor { serverItems("Call the bank").size == 2 }
        device.waitFor { view.isFinishing }

        view = device.openItem("Call the bank")
        device.chooseMenu(R.id.item_view_delete_item)
        device.confirmDialog()
        device.waitFor { view.isFinishing }
        device.waitFor { serverItems("Call the bank").size == 1 }
    }

    @Test
    fun attachesAFileThatIsUploadedUnderTheTaskAndWhoseHistoryTellsOfItsCreation() {
        val user = Backend.newUser("Team")
        synchronized(Backend.server) { user.firstName = "Ann"; user.lastName = "Owner" }
        val device = Device()
        device.logIn(user)
        val task = device.createItem("Send the invoice")
        device.openItem("Send the invoice")

        device.attachFile(File(RuntimeEnvironment.getApplication().cacheDir, "invoice.txt").apply { writeText("42 EUR") })

        device.waitFor {
            synchronized(Backend.server) {
                // The uploaded file must be stored on the server under the task, with its "parent"
                // field set to the task's `externalId`.
                Backend.server.items.values.any { it.fileName == "invoice.txt" && it.json["parent"] == task.externalId }
            }
        }
        assertEquals("42 EUR", String(synchronized(Backend.server) { Backend.server.items.values.first { it.fileName == "invoice.txt" }.file }))
        // The file's history tells of its creation as other items' does, and of no change the user didn't make.
        device.back()
        val file = device.openItem("invoice.txt")
        // The sheet dragged up by its title, over the file's preview (the tests' graphics make one of any file).
        val header = file.findViewById<View>(R.id.history_last_comment_header)
        // Drags upward by a quarter of the root view's height; for example, a 2000 px root gives
        // -500 px.
        device.gesture(header, 0f, -header.rootView.height / 4f)
        device.waitForShown("Ann Owner created invoice.txt")
        // Keeps only history lines starting with the user's name, so exactly the creation line
        // must remain.
        assertEquals(listOf("Ann Owner created invoice.txt"), textsIn(file.findViewById(R.id.item_history_list)).filter { "Ann Owner " in it })
    }

    @Test
    fun aFileWithoutTheStoragePermissionIsRefusedWithAToast() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.createItem("Send the invoice")
        device.openItem("Send the invoice")

        device.askToAttachFile()
        // Keeps denying permission requests until `answerPermissions` returns null.
        device.waitFor { device.host.answerPermissions(false) == null }

        val notice = RuntimeEnvironment.getApplication().getString(R.string.sb_permission_not_granted)
        device.waitFor { notice in device.host.toasts() }
    }

    @Test
    fun anUnreadItemOpenedFromItsLinkIsMarkedReadOnTheServer() {
        val user = Backend.newUser("Team")
        // Made unread before the device logs in: a push of the new item, synced before the flag is set, would
        // leave the device's copy read.
        val guid = postItem(user, "Renew the lease")
        // The user is added to the item's unread set while holding the server's lock.
        synchronized(Backend.server) { Backend.server.item(guid).unreadBy.add(user.id) }
        val device = Device()
        device.logIn(user)

        device.open(Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.baseUrl() + "/item/" + guid)))
        device.waitForActivity(ItemViewActivity::class.java)
        device.waitForShown("Renew the lease")

        // Opening the item must remove the user from the server's unread set and set the local
        // `unreadStatus` to 0.
        device.waitFor { synchronized(Backend.server) { user.id !in Backend.server.item(guid).unreadBy } }
        assertTrue(localItem(guid)!!.unreadStatus == 0L)
    }

    @Test
    fun anItemOpenedFromItsLinkShowsWhenTheScreenIsRecreatedDuringItsSync() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Renew the lease")
        val device = Device()
        device.logIn(user)

        // The server answers the link's sync only once the screen is recreated, as a rotation meanwhile does.
        synchronized(Backend.server) {
            device.open(Intent(Intent.ACTION_VIEW, Uri.parse(Backend.server.baseUrl() + "/item/" + guid)))
            // Holding the server's lock across both calls keeps the link's sync from being
            // answered before the recreation.
            device.host.topController().recreate()
        }

        device.waitForShown("Renew the lease")
        // and no progress dialog stays over it.
        device.waitFor { device.host.windows().size == 1 }
    }
}
