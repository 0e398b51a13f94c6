package com.welmevia.ui.client.list

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.finishCurrent
import com.welmevia.testing.postChild
import com.welmevia.testing.returnToCurrent
import com.welmevia.testing.serverItems
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForText
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class ClientsFragmentTest {

    private val device = Device()

    private fun openClientsPage(user: StubServer.User) {
        val main = device.logIn(user)
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.PROJECTS_TAB_INDEX)
        device.waitFor { main.findViewById<ViewPager>(R.id.pr_nav_pager) != null }
        main.findViewById<ViewPager>(R.id.pr_nav_pager).currentItem = 1
    }

    @Test
    fun listsClientsAndOpensOneWithItsProjects() {
        val user = Backend.newUser("Team")
        val client = postChild(user, "Acme", 7)
        postChild(user, "Website", 6, client)
        openClientsPage(user)
        // A sync still running would rebuild the list under the tap.
        device.waitFor { !Injection.provideSyncManager().isSyncing }

        device.tapRow(R.id.clients_list, "Acme")
        device.waitForText(R.id.client_items_list, "Website")
    }

    @Test
    fun createsAClientFromTheEmptyClientsPage() {
        openClientsPage(Backend.newUser("Team"))
        device.waitFor { device.current.findViewById<View>(R.id.clients_empty_add_client).isShown }
        device.click(R.id.clients_empty_add_client)
        device.waitForActivity(ProjectEditorActivity::class.java)
        device.type(R.id.project_editor_title, "Globex")
        device.click(R.id.project_editor_save)

        device.waitFor { serverItems("Globex").any { it.json["category"].toString() == "7" } }
        device.finishCurrent()
        device.returnToCurrent()
        device.waitForText(R.id.clients_list, "Globex")
    }
}
