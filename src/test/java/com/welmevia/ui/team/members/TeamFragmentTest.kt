package com.welmevia.ui.team.members

import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.openTeamTab
import com.welmevia.testing.teammateOf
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
}
