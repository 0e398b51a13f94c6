package com.welmevia.ui.project.view

import androidx.appcompat.widget.Toolbar
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.confirmLatestDialog
import com.welmevia.testing.postChild
import com.welmevia.testing.serverItems
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForShown
import com.welmevia.testing.waitForText
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProjectViewActivityTest {

    private val user = Backend.newUser("Team")
    private val device = Device()

    private fun openProject(title: String) {
        val main = device.logIn(user)
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.PROJECTS_TAB_INDEX)
        device.tapRow(R.id.projects_list, title)
        device.waitFor { device.current.findViewById<Toolbar>(R.id.project_items_toolbar) != null }
    }

    @Test
    fun showsAProjectsItemsAndItsCompletedOnes() {
        val project = postChild(user, "Garden", 6)
        postChild(user, "Water roses", 1, project)
        postChild(user, "Mow", 1, project, "completed" to "true")
        openProject("Garden")
        device.waitForText(R.id.project_items_list, "Water roses")

        device.tapRow(R.id.project_items_list, "Completed")
        device.waitForActivity(ChildGroupActivity::class.java)
        device.waitForShown("Mow")
    }

    @Test
    fun duplicatesArchivesAndDeletesAProject() {
        postChild(user, "Garden", 6)
        postChild(user, "Shed", 6)
        openProject("Garden")
        val menu = device.current.findViewById<Toolbar>(R.id.project_items_toolbar).menu
        menu.performIdentifierAction(R.id.project_items_duplicate_project, 0)
        confirmLatestDialog()
        device.waitFor { serverItems("Garden").size == 2 }

        menu.performIdentifierAction(R.id.project_items_archive_project, 0)
        confirmLatestDialog()
        device.waitFor { serverItems("Garden").any { it.archived } }

        device.tapRow(R.id.projects_list, "Shed")
        device.waitFor { device.current.findViewById<Toolbar>(R.id.project_items_toolbar) != null }
        device.current.findViewById<Toolbar>(R.id.project_items_toolbar).menu.performIdentifierAction(R.id.project_items_delete_project, 0)
        confirmLatestDialog()
        device.waitFor { serverItems("Shed").isEmpty() }
    }
}
