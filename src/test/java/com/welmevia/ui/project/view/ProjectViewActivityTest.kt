package com.welmevia.ui.project.view

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postChild
import com.welmevia.testing.serverItems
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForShown
import com.welmevia.testing.waitForText
import com.welmevia.ui.item.base.ChildGroupActivity
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProjectViewActivityTest {

    private val user = Backend.newUser("Team")
    private val device = Device()

    @Test
    fun aProjectWhoseItemsAreAllCompletedShowsThemFromItsCompletedRow() {
        val project = postChild(user, "Garden", 6)
        postChild(user, "Mow", 1, project, "completed" to "true")
        device.logIn(user)
        device.click("Projects")
        device.tapRow(R.id.projects_list, "Garden")

        device.tapRow(R.id.project_items_list, "Completed")
        device.waitForActivity(ChildGroupActivity::class.java)
        device.waitForShown("Mow")
    }

    @Test
    fun opensAProjectWithItsItemsAndArchivesDeletesAndDuplicatesProjects() {
        postChild(user, "Prune the trees", 1, postChild(user, "Orchard", 6))
        postChild(user, "Barn", 6)
        postChild(user, "Pond", 6)
        device.logIn(user)
        device.click("Projects")

        device.tapRow(R.id.projects_list, "Orchard")
        device.waitForText(R.id.project_items_list, "Prune the trees")
        chooseForProject(R.id.project_items_archive_project, "Archive")
        device.waitFor { serverItems("Orchard").single().archived }

        device.tapRow(R.id.projects_list, "Barn")
        chooseForProject(R.id.project_items_delete_project, "Delete")
        device.waitFor { serverItems("Barn").isEmpty() }

        device.tapRow(R.id.projects_list, "Pond")
        chooseForProject(R.id.project_items_duplicate_project, "Duplicate")
        device.waitFor { serverItems("Pond").size == 2 }
    }

    /** Chooses [id] in the open project's ⋮ menu and answers its question with [answer]. */
    private fun chooseForProject(id: Int, answer: String) {
        device.click("More options")
        device.chooseMenu(id)
        device.click(answer)
    }
}
