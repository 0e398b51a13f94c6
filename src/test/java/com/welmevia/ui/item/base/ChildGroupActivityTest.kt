package com.welmevia.ui.item.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.confirmLatestDialog
import com.welmevia.testing.postItem
import com.welmevia.testing.textsIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@Config(qualifiers = "w411dp-h2000dp")
@RunWith(AppTestRunner::class)
class ChildGroupActivityTest {

    private fun postCompleted(user: StubServer.User, title: String, priority: Int = 0): String = JSONObject(callServer(user, "POST", "item",
            mapOf("title" to title, "category" to "1", "parent" to "0", "permissions" to "[]", "completed" to "true",
                    "priority" to priority.toString()))).getString("guid")

    private fun row(list: RecyclerView, title: String): View? =
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in textsIn(it) }

    /** Logs in, opens the All items tab and its "Completed" row; returns the popup's list once [title] shows in it. */
    private fun openCompleted(device: Device, user: StubServer.User, title: String): RecyclerView {
        val main = device.logIn(user)
        (main.findViewById<View>(R.id.main_bottom_bar) as ViewGroup).getChildAt(1).performClick()
        device.waitFor { main.findViewById<RecyclerView>(R.id.all_items_list)?.let { row(it, "Completed") } != null }
        row(main.findViewById(R.id.all_items_list), "Completed")!!.performClick()
        val popup = device.waitForActivity(ChildGroupActivity::class.java)
        val list = popup.findViewById<RecyclerView>(R.id.popup_items_list)
        device.waitFor { row(list, title) != null }
        return list
    }

    @Test
    fun completedItemsOpenFromTheTabAndRestoringOneReachesTheServer() {
        val user = Backend.newUser("Team")
        val guid = postCompleted(user, "Filed report")
        postItem(user, "Open task")
        val device = Device()
        val list = openCompleted(device, user, "Filed report")

        row(list, "Filed report")!!.findViewById<View>(R.id.li_i_icons).performClick()
        device.waitFor { true }
        if (ShadowDialog.getLatestDialog()?.isShowing == true) confirmLatestDialog()

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == false } }
        assertEquals(false, Injection.provideItemsRepository().query(ItemByGuidQuery(guid))!!.isCompleted)
        device.waitFor { row(list, "Filed report") == null }
    }

    @Test
    fun choosingAnOrderResortsTheCompletedItems() {
        val user = Backend.newUser("Team")
        postCompleted(user, "Beta", priority = 20)
        postCompleted(user, "Alpha", priority = 10)
        val device = Device()
        val list = openCompleted(device, user, "Alpha")
        fun titles() = textsIn(list).filter { it == "Alpha" || it == "Beta" }
        assertEquals(listOf("Beta", "Alpha"), titles())

        device.current.findViewById<MaterialToolbar>(R.id.popup_items_toolbar).menu.performIdentifierAction(R.id.menu_sort, 0)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, SortingOrder.TITLE.ordinal, 0)

        device.waitFor { titles() == listOf("Alpha", "Beta") }
        assertEquals(SortingOrder.TITLE, Injection.provideItemSortingProvider().currentSortingOrder)
    }
}
