/*
 * Robolectric tests of the completed-items popup, which is opened from the All items tab's
 * "Completed" row. Items are posted as completed to the stub server before the device logs in.
 * `openCompleted` then logs in, opens the popup through its row title, and returns the popup's
 * list. The tests check that restoring one item reaches the server and the local store and leaves
 * the list. They also check that choosing a sort order reorders the popup and stores the chosen
 * order.
 */
package com.welmevia.ui.item.base

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.localItem
import com.welmevia.testing.openCompletedPopup
import com.welmevia.testing.postItem
import com.welmevia.testing.rowShowing
import com.welmevia.testing.textsIn
import com.welmevia.testing.tap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubserver.StubServer

@Config(qualifiers = "w411dp-h2000dp")
@RunWith(AppTestRunner::class)
class ChildGroupActivityTest {

    /**
     * Returns the guid read from the server's JSON answer, so callers can check that item later.
     * The priority defaults to 0.
     */
    private fun postCompleted(user: StubServer.User, title: String, priority: Int = 0): String = JSONObject(callServer(user, "POST", "item",
            mapOf("title" to title, "category" to "1", "parent" to "0", "permissions" to "[]", "completed" to "true",
                    "priority" to priority.toString()))).getString("guid")

    /** Logs in, opens the All items tab and its "Completed" row; returns the popup's list once [title] shows in it. */
    private fun openCompleted(device: Device, user: StubServer.User, title: String): RecyclerView {
        val main = device.logIn(user)
        device.click("All items")
        // The popup is opened by clicking the Completed row's title, which is read from the app's
        // string resources.
        val popup = device.openCompletedPopup { device.click(main.getString(R.string.li_i_completed_items_title)) }
        device.rowShowing(title)
        return popup.findViewById(R.id.popup_items_list)
    }

    @Test
    fun completedItemsOpenFromTheTabAndRestoringOneReachesTheServer() {
        val user = Backend.newUser("Team")
        val guid = postCompleted(user, "Filed report")
        postItem(user, "Open task")
        val device = Device()
        val list = openCompleted(device, user, "Filed report")

        // Tapping the row's icons area asks for a confirmation. Once confirmed, the item must turn
        // not completed on the server and locally, and then drop out of the popup.
        device.tap(device.rowShowing("Filed report").findViewById(R.id.li_i_icons))
        device.confirmDialog()

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == false } }
        assertEquals(false, localItem(guid)!!.isCompleted)
        device.waitFor { "Filed report" !in textsIn(list) }
    }

    @Test
    fun choosingAnOrderResortsTheCompletedItems() {
        val user = Backend.newUser("Team")
        // "Beta" has the higher priority (20 against 10), so it first shows above "Alpha". The
        // title sort must then reverse that order.
        postCompleted(user, "Beta", priority = 20)
        postCompleted(user, "Alpha", priority = 10)
        val device = Device()
        val list = openCompleted(device, user, "Alpha")
        // Keeps only the two seeded titles, in shown order.
        fun titles() = textsIn(list).filter { it == "Alpha" || it == "Beta" }
        assertEquals(listOf("Beta", "Alpha"), titles())

        device.chooseMenu(R.id.menu_sort)
        device.click(SortingOrder.TITLE.toString())

        device.waitFor { titles() == listOf("Alpha", "Beta") }
        // The chosen order is also kept in the sorting provider, not only applied to this list.
        assertEquals(SortingOrder.TITLE, Injection.provideItemSortingProvider().currentSortingOrder)
    }
}
