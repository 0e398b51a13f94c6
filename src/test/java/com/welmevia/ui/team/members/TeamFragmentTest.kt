/*
 * Tests of the Team tab. With a teammate, the tab lists that member by full name. A user alone in
 * the team gets an "Invite people" prompt instead, and its button opens `InviteContactActivity`.
 */
package com.welmevia.ui.team.members

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.openTeamTab
import com.welmevia.testing.teammateOf
import com.welmevia.ui.team.invite.InviteContactActivity
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TeamFragmentTest {

    @Test
    fun listsTheTeamsMembers() {
        val admin = Backend.newUser("Team")
        teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        // The test passes as soon as `openTeamTab` has found "Mia Lind"; it makes no further
        // assertion.
        device.openTeamTab("Mia Lind")
    }

    @Test
    fun aTeamOfOneGetsAnInvitePromptThatOpensTheInviteScreen() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        // With no teammate, the prompt text takes the place of a member name.
        device.openTeamTab("Invite people")

        device.click(R.id.team_empty_create_project)
        device.waitForActivity(InviteContactActivity::class.java)
    }
}
