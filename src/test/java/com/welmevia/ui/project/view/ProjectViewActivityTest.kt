package com.welmevia.ui.project.view

import androidx.appcompat.widget.Toolbar
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.confirmDialog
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
    fun archivesDeletesAndDuplicatesAProject() {
        postChild(user, "Orchard", 6)
        postChild(user, "Barn", 6)
        postChild(user, "Pond", 6)
        openProject("Orchard")
        chooseInMenu(R.id.project_items_archive_project)
        device.waitFor { serverItems("Orchard").single().archived }

        device.tapRow(R.id.projects_list, "Barn")
        chooseInMenu(R.id.project_items_delete_project)
        device.waitFor { serverItems("Barn").isEmpty() }

        device.tapRow(R.id.projects_list, "Pond")
        chooseInMenu(R.id.project_items_duplicate_project)
        device.waitFor { serverItems("Pond").size == 2 }
    }

    /** Chooses [id] in the open project's menu and confirms the question it asks. */
    private fun chooseInMenu(id: Int) {
        device.waitFor { device.current.findViewById<Toolbar>(R.id.project_items_toolbar) != null }
        device.current.findViewById<Toolbar>(R.id.project_items_toolbar).menu.performIdentifierAction(id, 0)
        device.confirmDialog()
    }
}
