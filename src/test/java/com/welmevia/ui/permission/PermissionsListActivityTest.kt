package com.welmevia.ui.permission

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest.Companion.createTask
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest.Companion.local
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.permission.add.PermissionAddingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class PermissionsListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sharesATaskWithATeammateThenRaisesTheLevelAndSendsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Noah")
        val device = Device()
        device.logIn(admin)
        val task = createTask(device, "Draft the budget")
        val view = device.start(ItemViewActivity::class.java, ItemViewActivity.getStartIntent(app, task.id!!, false, false))
        waitForRow(device, view, R.id.item_view_root_container, "Draft the budget")

        clickable(view.findViewById(R.id.item_view_permissions_container))!!.performClick()
        val list = device.waitForActivity(PermissionsListActivity::class.java)
        device.click(R.id.ed_pr_add_permissions)
        val adding = device.waitForActivity(PermissionAddingActivity::class.java)
        waitForRow(device, adding, R.id.add_pr_ct_contact_list, "Noah Lind").performClick()
        waitForRow(device, adding, R.id.add_per_permission_list, app.getString(R.string.pr_li_view_comment)).performClick()
        device.waitFor { adding.isFinishing }
        shadowOf(list).receiveResult(adding.intent, shadowOf(adding).resultCode, shadowOf(adding).resultIntent)

        waitForRow(device, list, R.id.ed_pr_permission_list, "Noah Lind").performClick()
        waitForRow(device, list, R.id.add_per_permission_list, app.getString(R.string.pr_li_modify)).performClick()
        waitForRow(device, list, R.id.ed_pr_permission_list, app.getString(R.string.pr_li_modify))
        list.finish()
        shadowOf(view).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        device.waitFor { level(task.externalId, mate.id.toString()) == 60L }
        assertEquals(60, local(task.guid)!!.permissions.first { it.principalId == mate.id.toString() }.permissionLevel)
    }

    private fun level(itemId: Long, principal: String): Long? = synchronized(Backend.server) {
        (Backend.server.items[itemId]?.json?.get("permissions") as? List<*>).orEmpty().map { it as Map<*, *> }
                .firstOrNull { it["principal"] == principal }?.let { (it["level"] as Number).toLong() }
    }

    /** Waits until a row showing exactly [text] is laid out in the list [listId] of [activity], and returns it. */
    private fun waitForRow(device: Device, activity: Activity, listId: Int, text: String): View {
        var row: View? = null
        device.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = activity.findViewById<ViewGroup?>(listId) ?: return@waitFor false
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsIn(it).contains(text) }
            row != null
        }
        return row!!
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
