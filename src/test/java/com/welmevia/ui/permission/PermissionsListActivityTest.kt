/*
 * Shares a new task with a teammate at the view-and-comment level from the task's sharing screen,
 * then raises that teammate to modify. It checks that the server's permission entry for the
 * teammate and the one on the local copy both reach level 60.
 */
package com.welmevia.ui.permission

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.shareWith
import com.welmevia.testing.createItem
import com.welmevia.testing.localItem
import com.welmevia.testing.openItem
import com.welmevia.testing.teammateOf
import com.welmevia.testing.waitForShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PermissionsListActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sharesATaskWithATeammateThenRaisesTheLevelAndSendsIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Noah")
        val device = Device()
        device.logIn(admin)
        val task = device.createItem("Draft the budget")
        device.openItem("Draft the budget")

        device.click(app.getString(R.string.label_share_private))
        device.waitForActivity(PermissionsListActivity::class.java)
        device.shareWith("Noah Lind", app.getString(R.string.pr_li_view_comment))

        device.waitForShown("Noah Lind")
        device.click("Noah Lind")
        device.click(app.getString(R.string.pr_li_modify))
        device.waitForShown(app.getString(R.string.pr_li_modify))
        device.back()

        // The server is polled until it holds 60; only after that is the local copy read, once and
        // with no wait.
        device.waitFor { level(task.externalId, mate.id.toString()) == 60L }
        assertEquals(60, localItem(task.guid)!!.permissions.first { it.principalId == mate.id.toString() }.permissionLevel)
    }

    /**
     * Reads under the server's lock the level held on item [itemId] for [principal]. It is null
     * when the item, its permissions list or that principal's entry is missing. Principals are
     * compared as strings, so callers pass ids in string form.
     */
    private fun level(itemId: Long, principal: String): Long? = synchronized(Backend.server) {
        (Backend.server.items[itemId]?.json?.get("permissions") as? List<*>).orEmpty().map { it as Map<*, *> }
                .firstOrNull { it["principal"] == principal }?.let { (it["level"] as Number).toLong() }
    }
}
