/*
 * Checks the settings screen. Switch changes reach the server as user preferences, the sync
 * history opens the details of a run, and on a night-mode device the dark theme switch's row is
 * hidden. Default sharing edited here is given to a new item on the server. Each test builds its
 * own user and device as fields and opens settings from the side menu after logging in.
 */
package com.welmevia.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.shareWith
import com.welmevia.testing.backToMain
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.createItem
import com.welmevia.testing.waitForShown
import com.welmevia.ui.syncstatus.SyncResultDetailsActivity
import com.welmevia.ui.syncstatus.SyncResultsActivity
import com.welmevia.helper.SystemHelper
import com.welmevia.testing.teammateOf
import com.welmevia.ui.permission.PermissionsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SettingsActivityTest {

    private val user = Backend.newUser("Team")
    private val device = Device()

    private fun openSettings(): SettingsActivity {
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_settings)
        return device.waitForActivity(SettingsActivity::class.java)
    }

    /**
     * Reads the server's copy of the user's preferences under the server's lock, as the other
     * server reads in these tests do. It is null while the user has no preferences or the name is
     * absent.
     */
    private fun serverPreference(name: String): Any? = synchronized(Backend.server) { user.preferences?.get(name) }

    @Test
    fun changedPreferencesAreSentToTheServer() {
        openSettings()

        device.click(R.id.user_account_complete_parent_with_subitems_switch)
        device.waitFor { serverPreference("sub_task_complete_affect_parent") == true }
        // The second switch is clicked only once no sync is running after the first change.
        device.waitFor { !Injection.provideSyncManager().isSyncing }

        device.click(R.id.user_account_use_last_used_sharing_choice)
        device.waitFor { serverPreference("default_new_item_use_last") == true }
    }

    @Test
    fun syncHistoryOpensTheDetailsOfARun() {
        val settings = openSettings()

        device.click(R.id.user_account_sync_results_label)
        val history = device.waitForActivity(SyncResultsActivity::class.java)
        // The count is 0 while the list is missing or empty, so the wait holds until at least one
        // run row is shown.
        device.waitFor { findList(history.window.decorView)?.childCount ?: 0 > 0 }

        // The first row of the history is clicked, and the result of the click must be null before
        // the details screen is awaited.
        assertNull(device.host.click(findList(history.window.decorView)!!.getChildAt(0)))
        device.waitForActivity(SyncResultDetailsActivity::class.java)
    }

    /**
     * Searches depth first and returns the first RecyclerView under [view]. The lazy sequence
     * stops at the first match, and the result is null when there is none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun onApi35TheScreensFollowTheSystemsThemeAndOfferNoChoice() {
        // The night qualifier is added before login, so the activities open in night mode.
        RuntimeEnvironment.setQualifiers("+night")
        val settings = openSettings()

        // The switch's parent row is checked, because the whole row is hidden and not only the
        // switch.
        assertEquals(View.GONE, (settings.findViewById<View>(R.id.user_account_dark_theme_switch).parent as View).visibility)
        assertTrue(SystemHelper.isNightMode(settings))
    }

    @Test
    fun defaultSharingEditedInSettingsIsGivenToANewItem() {
        val mate = teammateOf(user, "Mia")
        val settings = openSettings()
        device.click(settings.getString(R.string.settings_edit_default_sharing))
        device.waitForActivity(PermissionsListActivity::class.java)
        device.shareWith("Mia Lind", settings.getString(R.string.pr_li_view_comment))
        device.back()
        // The preference is turned into text and searched for the teammate's id, whatever the
        // shape of its value.
        device.waitFor { serverPreference("default_new_item_sharing_permission").toString().contains("${mate.id}") }

        val main = device.backToMain()
        device.click(main.getString(R.string.ac_mn_tab_all_items))
        device.createItem("Shared by default")
        // The wait ends when a server item with this title lists a permission whose principal is
        // the teammate's id.
        device.waitFor {
            synchronized(Backend.server) {
                Backend.server.items.values.any { it.json["title"] == "Shared by default" &&
                        (it.json["permissions"] as List<*>).any { p -> (p as Map<*, *>)["principal"] == mate.id.toString() } }
            }
        }
    }
}
