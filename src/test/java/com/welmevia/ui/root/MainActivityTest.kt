package com.welmevia.ui.root

import android.os.Looper
import android.view.View
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.intentFromShortcuts
import com.welmevia.ui.settings.SettingsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomBarSwitchesTabsAndTheSideMenuOpensSettings() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        device.waitFor { main.findViewById<View>(R.id.today_list) != null }

        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).getChildAt(1).performClick()
        device.waitFor {
            val tabs = main.supportFragmentManager
            tabs.findFragmentByTag("tab_1")?.view?.findViewById<View>(R.id.all_items_list) != null &&
                tabs.findFragmentByTag("tab_0")!!.isHidden
        }

        main.findViewById<com.welmevia.ui.root.sidemenu.RootNavigationView>(R.id.main_side_navigation)
            .menu.performIdentifierAction(R.id.menu_settings, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        device.waitForActivity(SettingsActivity::class.java)
    }

    @Test
    fun theTodayShortcutOpensTheTodayTabInsteadOfTheLastOne() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.TEAM_TAB_INDEX)
        device.waitFor { main.supportFragmentManager.findFragmentByTag("tab_5")?.isVisible == true }

        val shortcut = device.start(MainActivity::class.java, intentFromShortcuts("today_tasks"))
        device.waitFor { shortcut.supportFragmentManager.findFragmentByTag("tab_0")?.isVisible == true }
    }
}
