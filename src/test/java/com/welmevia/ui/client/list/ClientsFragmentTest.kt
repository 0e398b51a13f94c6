package com.welmevia.ui.client.list

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postChild
import com.welmevia.testing.serverItems
import com.welmevia.testing.tapRow
import com.welmevia.testing.waitForText
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.root.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class ClientsFragmentTest {

    private val device = Device()

    /** Logs [user] in and taps the Projects tab, then its Clients page. */
    private fun openClientsPage(user: StubServer.User) {
        device.logIn(user)
        device.click("Projects")
        device.click("Clients")
    }

    @Test
    fun listsClientsAndOpensOneWithItsProjects() {
        val user = Backend.newUser("Team")
        val client = postChild(user, "Acme", 7)
        postChild(user, "Website", 6, client)
        openClientsPage(user)

        device.tapRow(R.id.clients_list, "Acme")
        device.waitForText(R.id.client_items_list, "Website")
    }

    @Test
    fun createsAClientFromTheEmptyClientsPage() {
        openClientsPage(Backend.newUser("Team"))
        device.click(R.id.clients_empty_add_client)
        device.waitForActivity(ProjectEditorActivity::class.java)
        device.type(R.id.project_editor_title, "Globex")
        device.click(R.id.project_editor_save)

        device.waitFor { serverItems("Globex").any { it.json["category"].toString() == "7" } }
        device.waitForActivity(MainActivity::class.java)
        device.waitForText(R.id.clients_list, "Globex")
    }
}
