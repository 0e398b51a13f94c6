package com.welmevia.ui.team.members

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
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
        device.openTeamTab(device.logIn(admin), "Mia Lind")
    }

    @Test
    fun aTeamOfOneGetsAnInvitePromptThatOpensTheInviteScreen() {
        val device = Device()
        device.openTeamTab(device.logIn(Backend.newUser("Team")), "Invite people")

        device.current.findViewById<RecyclerView>(R.id.team_list).findViewById<Button>(R.id.team_empty_create_project).performClick()
        device.waitForActivity(InviteContactActivity::class.java)
    }
}
