/*
 * Drives the Projects tab in two tests. The first creates a project with a client made on the spot
 * and waits until the server has exactly one of each, with the project's parent set to the client.
 * The second posts two projects and checks the order they first show in. It then picks title
 * sorting and checks both the new order and the sorting provider's current choice.
 */
package com.welmevia.ui.project.list

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postChild
import com.welmevia.testing.serverItems
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForText
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProjectsFragmentTest {

    @Test
    fun createsAProjectWithANewClientFromTheProjectsTab() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.click("Projects")
        device.click(R.id.projects_empty_create_project)
        device.waitForActivity(ProjectEditorActivity::class.java)
        device.type(R.id.project_editor_title, "Garden")
        device.click(R.id.project_editor_client_row)
        device.type(R.id.md_input_message, "Acme")
        device.click("Create client")
        device.click(R.id.project_editor_save)

        device.waitForActivity(MainActivity::class.java)
        device.waitForText(R.id.projects_list, "Garden")
        // The project reaches the server under its client.
        device.waitFor {
            // singleOrNull is null while either title is missing or appears twice, so the wait
            // holds until exactly one client and one project exist. The project's parent and the
            // client's id are compared as strings.
            val client = serverItems("Acme").singleOrNull()
            client != null && serverItems("Garden").singleOrNull()?.json?.get("parent")?.toString() == client.id().toString()
        }
    }

    @Test
    fun choosingTitleOrderResortsTheProjectsAndIsKept() {
        val user = Backend.newUser("Team")
        // The priorities make the first order, Zinnia then Apple, the reverse of title order;
        // without that, the resort would change nothing that could be seen.
        postChild(user, "Zinnia beds", 6, 0, "priority" to "30500")
        postChild(user, "Apple trees", 6, 0, "priority" to "10500")
        val device = Device()
        val main = device.logIn(user)
        device.click("Projects")
        device.waitForText(R.id.projects_list, "Apple trees")
        // Keeps only the two posted titles, so other texts in the list cannot change the
        // comparisons.
        fun titles() = textsIn(main.findViewById(R.id.projects_list)).filter { it == "Apple trees" || it == "Zinnia beds" }
        assertEquals(listOf("Zinnia beds", "Apple trees"), titles())

        device.click(R.id.pr_nav_sorting_dropdown)
        device.click(R.id.menu_sort_title)

        device.waitFor { titles() == listOf("Apple trees", "Zinnia beds") }
        // Besides the new order on screen, the provider must now report title sorting as its
        // current order.
        assertEquals(SortingOrder.TITLE, Injection.provideProjectsSortingProvider().currentSortingOrder)
    }
}
