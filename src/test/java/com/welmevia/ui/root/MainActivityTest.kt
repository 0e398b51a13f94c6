/*
 * Checks the main screen's navigation. The bottom bar swaps the fragments tagged tab_0 and tab_1,
 * with the first hidden rather than removed, and the side menu opens settings. Starting the
 * activity from the today shortcut shows tab_0 even when the team tab, tab_5, was the last one
 * chosen.
 */
package com.welmevia.ui.root

import android.view.View
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.intentFromShortcuts
import com.welmevia.ui.settings.SettingsActivity
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomBarSwitchesTabsAndTheSideMenuOpensSettings() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        device.waitFor { main.findViewById<View>(R.id.today_list) != null }

        device.click(main.getString(R.string.ac_mn_tab_all_items))
        device.waitFor {
            val tabs = main.supportFragmentManager
            // tab_0 must still exist, as the !! throws otherwise, but it must be hidden while
            // tab_1's list is shown.
            tabs.findFragmentByTag("tab_1")?.view?.findViewById<View>(R.id.all_items_list) != null &&
                tabs.findFragmentByTag("tab_0")!!.isHidden
        }

        device.chooseInDrawer(R.id.menu_settings)
        device.waitForActivity(SettingsActivity::class.java)
    }

    @Test
    fun theTodayShortcutOpensTheTodayTabInsteadOfTheLastOne() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        device.click(main.getString(R.string.ac_mn_tab_team))
        device.waitFor { main.supportFragmentManager.findFragmentByTag("tab_5")?.isVisible == true }

        // A second activity is started with the shortcut's intent, and its own fragment manager is
        // checked, not the first one's.
        val shortcut = device.start(MainActivity::class.java, intentFromShortcuts("today_tasks"))
        device.waitFor { shortcut.supportFragmentManager.findFragmentByTag("tab_0")?.isVisible == true }
    }
}
