package com.welmevia.ui.client.list

import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postChild
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForText
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ClientsFragmentTest {

    @Test
    fun listsClientsAndOpensOneWithItsProjects() {
        val user = Backend.newUser("Team")
        val client = postChild(user, "Acme", 7)
        postChild(user, "Website", 6, client)
        val device = Device()
        val main = device.logIn(user)
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.PROJECTS_TAB_INDEX)
        device.waitFor { main.findViewById<ViewPager>(R.id.pr_nav_pager) != null }
        main.findViewById<ViewPager>(R.id.pr_nav_pager).currentItem = 1

        device.tapRow(R.id.clients_list, "Acme")
        device.waitForText(R.id.client_items_list, "Website")
    }
}
