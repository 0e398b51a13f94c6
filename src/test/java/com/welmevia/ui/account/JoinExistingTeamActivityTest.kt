/*
 * Tests the two links an invitee can use to join a team: the e-mail invitation's /invite/ link and
 * the team's shared /join/ link. Each test has the admin create an invitation on the stub server,
 * opens the link on a fresh Device and fills in the join form. It then checks the server's records
 * or the Team tab.
 */
package com.welmevia.ui.account

import android.content.Intent
import android.net.Uri
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.openTeamTab
import com.welmevia.testing.textsIn
import com.welmevia.ui.root.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class JoinExistingTeamActivityTest {

    @Test
    fun joinsTheTeamThroughTheInvitationLink() {
        val admin = Backend.newUser(teamTitle = "Acme")
        val email = "invitee${System.nanoTime()}@example.com"
        val session = Backend.server.login(admin.email)
        // The invite request is built by hand with the admin's login session. invitationGuid then
        // reads the guid the server stored for this e-mail.
        val invite = "${Backend.server.baseUrl()}/api/team/invite?api_key=local-api-key&session_id=$session&email=$email"
        // check fails the test at once if the server refuses the invitation.
        OkHttpClient().newCall(Request.Builder().url(invite).build()).execute().use { check(it.isSuccessful) }
        val guid = Backend.server.invitationGuid(email)

        // The invitation e-mail's link opens the join screen.
        val device = Device()
        device.open(Intent(Intent.ACTION_VIEW, Uri.parse("${Backend.server.baseUrl()}/invite/$guid")))
        device.type(R.id.join_team_email, email)
        device.type(R.id.join_team_full_name, "Ina Vitee")
        device.type(R.id.join_team_password, "secret12")
        device.click(R.id.join_team_create)
        device.waitForActivity(MainActivity::class.java)

        val server = Backend.server
        synchronized(server) {
            assertEquals(admin.teamId, server.users.values.single { it.email == email }.teamId)
            // Joining consumes the invitation, so no guid is left for the e-mail.
            assertNull(server.invitationGuid(email))
        }
    }

    @Test
    fun joiningWithTheTeamsLinkConsumesTheEmailInvitation() {
        val admin = Backend.newUser(teamTitle = "Acme")
        val email = "invitee${System.nanoTime()}@example.com"
        // The invitation carries the same name that the invitee types in below.
        callServer(admin, "GET", "team/invite?email=$email&firstname=Ina&lastname=Vitee")
        // joinGuid is read under the server's lock; the shared link points at the team, not at one
        // invitation.
        val link = synchronized(Backend.server) { "${Backend.server.baseUrl()}/join/${Backend.server.teams[admin.teamId]!!.joinGuid}" }

        // The invitee opens the team's shared link instead of the e-mail's.
        val device = Device()
        device.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        device.type(R.id.join_team_email, email)
        device.type(R.id.join_team_full_name, "Ina Vitee")
        device.type(R.id.join_team_password, "secret12")
        device.click(R.id.join_team_create)
        device.waitForActivity(MainActivity::class.java)
        // Waits until the Team list shows the admin's e-mail, so the list has loaded before it is
        // counted.
        device.openTeamTab(admin.email)

        // A count of one, not two, shows the invitation with the same name was consumed by joining
        // through the team link.
        assertEquals(1, textsIn(device.current.findViewById(R.id.team_list)).count { "Ina Vitee" in it })
    }
}
