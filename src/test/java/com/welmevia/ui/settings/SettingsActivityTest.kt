package com.welmevia.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.finishCurrent
import com.welmevia.ui.syncstatus.SyncResultDetailsActivity
import com.welmevia.ui.syncstatus.SyncResultsActivity
import com.welmevia.helper.SystemHelper
import com.welmevia.testing.teammateOf
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.permission.PermissionsListActivity
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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

    private fun serverPreference(name: String): Any? = synchronized(Backend.server) { user.preferences?.get(name) }

    @Test
    fun changedPreferencesAreSentToTheServer() {
        openSettings()

        device.click(R.id.user_account_complete_parent_with_subitems_switch)
        device.waitFor { serverPreference("sub_task_complete_affect_parent") == true }
        device.waitFor { !Injection.provideSyncManager().isSyncing }

        device.click(R.id.user_account_use_last_used_sharing_choice)
        device.waitFor { serverPreference("default_new_item_use_last") == true }
    }

    @Test
    fun syncHistoryOpensTheDetailsOfARun() {
        val settings = openSettings()

        (settings.findViewById<View>(R.id.user_account_sync_results_label).parent as View).performClick()
        val history = device.waitForActivity(SyncResultsActivity::class.java)
        device.waitFor { findList(history.window.decorView)?.childCount ?: 0 > 0 }

        findList(history.window.decorView)!!.getChildAt(0).performClick()
        device.waitForActivity(SyncResultDetailsActivity::class.java)
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun onApi35TheScreensFollowTheSystemsThemeAndOfferNoChoice() {
        RuntimeEnvironment.setQualifiers("+night")
        val settings = openSettings()

        assertEquals(View.GONE, (settings.findViewById<View>(R.id.user_account_dark_theme_switch).parent as View).visibility)
        assertTrue(SystemHelper.isNightMode(settings))
    }

    @Test
    fun defaultSharingEditedInSettingsIsGivenToANewItem() {
        val mate = teammateOf(user, "Mia")
        val settings = openSettings()
        val edit = settings.getString(R.string.settings_edit_default_sharing)
        findView(settings.window.decorView) { it is android.widget.TextView && it.text.toString() == edit }!!.performClick()
        val editing = shadowOf(settings).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val permissions = device.start(PermissionsListActivity::class.java, editing.intent)
        permissions.onPermissionAddingResult(mate.id.toString(), 50)
        device.finishCurrent()
        shadowOf(settings).receiveResult(editing.intent, shadowOf(permissions).resultCode, shadowOf(permissions).resultIntent)
        device.waitFor { serverPreference("default_new_item_sharing_permission").toString().contains("${mate.id}") }

        device.finishCurrent()
        val main = device.current as com.welmevia.ui.root.MainActivity
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.ALL_ITEMS_TAB_INDEX)
        device.waitFor { main.findViewById<View>(R.id.in_mni_button_new_task) != null }
        main.findViewById<View>(R.id.in_mni_button_new_task).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        device.waitForActivity(ItemEditorActivity::class.java)
        device.type(R.id.item_editor_title, "Shared by default")
        device.click(R.id.item_editor_save)
        device.waitFor {
            synchronized(Backend.server) {
                Backend.server.items.values.any { it.json["title"] == "Shared by default" &&
                        (it.json["permissions"] as List<*>).any { p -> (p as Map<*, *>)["principal"] == mate.id.toString() } }
            }
        }
    }

    private fun findView(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findView(view.getChildAt(it), match) }.firstOrNull()
        else -> null
    }
}
