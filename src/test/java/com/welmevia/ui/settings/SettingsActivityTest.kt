package com.welmevia.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.ui.syncstatus.SyncResultDetailsActivity
import com.welmevia.ui.syncstatus.SyncResultsActivity
import org.junit.Test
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
}
