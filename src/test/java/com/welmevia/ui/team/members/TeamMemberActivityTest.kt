/*
 * Tests of the member screen opened from an assistant's CREATE_MESSAGE capability, whose intent is
 * built from the app's shortcuts by `intentFromShortcuts`. A recipient in the team opens that
 * member's pager on the chat tab, with the message text already in the field. A name matching
 * nobody in the team finishes the activity and shows a toast with `error_could_not_find_user`.
 */
package com.welmevia.ui.team.members

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.intentFromShortcuts
import com.welmevia.testing.openTeamTab
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TeamMemberActivityTest {

    @Test
    fun theAssistantsMessageCapabilityOpensTheMembersChatWithTheText() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        // The team is loaded through the Team tab first, so Mia is known before the intent
        // arrives.
        device.openTeamTab("Mia Lind")

        // The intent carries the recipient's name, email and message text as capability
        // parameters.
        val intent = intentFromShortcuts("actions.intent.CREATE_MESSAGE", mapOf("message.recipient.name" to "Mia Lind",
            "message.recipient.email" to mate.email, "message.text" to "See you at ten"))
        device.open(intent)
        device.waitFor { device.current.findViewById<EditText>(R.id.team_member_chat_message)?.isShown == true }

        // The pager must open on `INITIAL_TAB_CHAT`, not its default tab.
        assertEquals(TeamMemberPagerFragment.INITIAL_TAB_CHAT, device.current.findViewById<ViewPager>(R.id.fr_team_member_pager).currentItem)
        assertEquals("See you at ten", device.current.findViewById<EditText>(R.id.team_member_chat_message).text.toString())
    }

    @Test
    fun aCapabilityForSomeoneOutsideTheTeamClosesWithANotice() {
        val admin = Backend.newUser("Team")
        teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        device.openTeamTab("Mia Lind")

        // Only a name is given, and it matches no member of the team.
        val intent = intentFromShortcuts("actions.intent.CREATE_MESSAGE", mapOf("message.recipient.name" to "Nobody Here"))
        val activity = device.open(intent)
        // The activity opened by the intent must finish by itself.
        device.waitFor { activity.isFinishing }
        val notice = activity.getString(R.string.error_could_not_find_user)
        device.waitFor { notice in device.host.toasts() }
        // The notice shows its words alone, on a background of its own, with no empty action button.
        val toast = device.host.toastViews().first { notice in textsIn(it) }
        assertNotNull(toast.background)
        assertEquals(View.GONE, toast.findViewById<View>(R.id.toast_action).visibility)
    }
}
