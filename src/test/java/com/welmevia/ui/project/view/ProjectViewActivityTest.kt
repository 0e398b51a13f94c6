/*
 * Tests a project's screen in three ways. A project whose only task is completed shows that task
 * through its Completed row. The ⋮ menu archives, deletes and duplicates projects, and the server
 * follows each action. The completed share of tasks shows both in the screen's header ring and on
 * the project's row under its client. user and device are fields, so JUnit's new instance for each
 * test gives every test its own user and device.
 */
package com.welmevia.ui.project.view

import android.view.View
import com.github.lzyzsd.circleprogress.DonutProgress
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.confirmDialog
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.openCompletedPopup
import com.welmevia.testing.postChild
import com.welmevia.testing.rowShowing
import com.welmevia.testing.serverItems
import com.welmevia.testing.tap
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForShown
import com.welmevia.testing.waitForText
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

        device.openCompletedPopup { device.tapRow(R.id.project_items_list, "Completed") }
        device.waitForShown("Mow")
    }

    @Test
    fun opensAProjectWithItsItemsAndArchivesDeletesAndDuplicatesProjects() {
        // The inner call posts Orchard, and its result is passed as the parent of the task.
        postChild(user, "Prune the trees", 1, postChild(user, "Orchard", 6))
        postChild(user, "Barn", 6)
        postChild(user, "Pond", 6)
        device.logIn(user)
        device.click("Projects")

        device.tapRow(R.id.projects_list, "Orchard")
        device.waitForText(R.id.project_items_list, "Prune the trees")
        // Each action is confirmed on the server: the project is archived, its title is gone, or
        // its title appears twice after the duplicate.
        chooseForProject(R.id.project_items_archive_project, "Archive")
        device.waitFor { serverItems("Orchard").single().archived }

        device.tapRow(R.id.projects_list, "Barn")
        chooseForProject(R.id.project_items_delete_project, "Delete")
        device.waitFor { serverItems("Barn").isEmpty() }

        device.tapRow(R.id.projects_list, "Pond")
        chooseForProject(R.id.project_items_duplicate_project, "Duplicate")
        device.waitFor { serverItems("Pond").size == 2 }
    }

    @Test
    fun aProjectsCompletedShareOfItsTasksShowsInItsHeaderAndRings() {
        val project = postChild(user, "Garden", 6, postChild(user, "Acme", 7))
        postChild(user, "Mow", 1, project, "completed" to "true")
        postChild(user, "Weed", 1, project)
        device.logIn(user)
        device.click("Projects")
        // One of the two tasks is completed, so the project's row ring shows 50.
        device.waitFor { ringOf("Garden") == 50 }

        device.tapRow(R.id.projects_list, "Garden")
        device.waitFor { header() == "50% completed" }
        // Completing the other task from the project's screen reloads the project: its header follows.
        device.tap(device.rowShowing("Weed").findViewById(R.id.li_i_icons))
        device.confirmDialog()
        device.waitFor { header() == "100% completed" }
        device.back()
        device.click("Clients")
        device.tapRow(R.id.clients_list, "Acme")
        // The client's list shows the same project's ring, which must also reach 100 after the
        // change made on the project's screen.
        device.waitFor { ringOf("Garden") == 100 }
    }

    /** The text of the shown project screen's completion ring, or null while it isn't shown. */
    private fun header(): String? = device.current.findViewById<DonutProgress>(R.id.project_items_completed_percentage)
        ?.takeIf { it.isShown }?.run { "$prefixText$progress$suffixText" }

    /** The progress of the ring on the shown project row titled [title], or null while no such row shows. */
    private fun ringOf(title: String): Int? = device.host.candidates(title, false).firstNotNullOfOrNull { shown ->
        generateSequence(shown) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<DonutProgress>(R.id.project_list_item_progress) }
    }?.takeIf { it.isShown }?.progress

    /** Chooses [id] in the open project's ⋮ menu and answers its question with [answer]. */
    private fun chooseForProject(id: Int, answer: String) {
        // The overflow button is found by its accessibility label.
        device.click("More options")
        device.chooseMenu(id)
        device.click(answer)
    }
}
