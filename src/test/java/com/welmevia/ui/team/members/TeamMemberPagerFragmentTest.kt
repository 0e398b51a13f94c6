/*
 * Tests of a member's page in the Team tab, opened with `openMember`. One test shows an item the
 * admin assigned to the member in both its items and calendar tabs. The admin's delete command
 * removes the member on the server and from the local contacts repository. When a non-admin tries
 * to delete, a centred dialog naming the admin is shown, and the team stays as it was.
 */
package com.welmevia.ui.team.members

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.contact.AllNonRemovalContactsQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.latestDialogCentred
import com.welmevia.testing.openMember
import com.welmevia.testing.postAssignedItem
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class TeamMemberPagerFragmentTest {

    @Test
    fun showsTheItemsAssignedToTheMemberInItsItemsAndCalendarTabs() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        // The item is posted on the server before anyone logs in, so the app must fetch it rather
        // than create it.
        postAssignedItem(admin, mate, "Paint the fence")
        val device = Device()
        device.logIn(admin)
        device.openMember("Mia Lind")

        device.waitForText(R.id.team_member_items_list, "Paint the fence")
        // The calendar tab is chosen by its visible label.
        device.click("Calendar")
        device.waitForText(R.id.team_member_calendar_list, "Paint the fence")
    }

    @Test
    fun deletingTheMemberRemovesThemFromTheTeamOnTheServer() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        device.openMember("Mia Lind")

        device.click("More options")
        device.chooseMenu(R.id.menu_delete_user)
        // "Delete" confirms the command chosen from the overflow menu.
        device.click("Delete")

        // A null `teamId` on the server's user record means the member has left the team.
        device.waitFor { synchronized(Backend.server) { mate.teamId == null } }
        // The local copy must follow: no non-removal contact may still carry the member's
        // `externalId`.
        device.waitFor { Injection.provideContactsRepository().query(AllNonRemovalContactsQuery()).none { it.externalId == mate.id } }
    }

    @Test
    fun aMemberWhoIsNotTheAdminIsToldToAskTheAdmin() {
        val admin = Backend.newUser("Team")
        // The admin is renamed on the server before the mate logs in, so the mate's list shows
        // "Ada".
        synchronized(Backend.server) { admin.firstName = "Ada" }
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        // The mate logs in, not the admin, so the delete command comes from a non-admin.
        device.logIn(mate)
        device.openMember("Ada")

        device.click("More options")
        device.chooseMenu(R.id.menu_delete_user)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The dialog's text must name the admin, "Ada".
        assertTrue(textsIn(ShadowDialog.getLatestDialog().window!!.decorView).any { "Ada" in it })
        assertTrue(latestDialogCentred())
        // Equal team ids show that nothing was deleted.
        synchronized(Backend.server) { assertEquals(admin.teamId, mate.teamId) }
    }
}
