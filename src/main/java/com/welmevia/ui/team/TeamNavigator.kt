package com.welmevia.ui.team

import android.view.View
import com.welmevia.data.model.contact.Contact

/**
 * Navigation between the team list and a member's screen (tabs: items, calendar, chat).
 */
interface TeamNavigator {

    fun goToTeamMemberScreen(teamMember: Contact, initialTab: Int, itemsAmount: Int, transitionView: View)

    /** onHomeSelected is true when the toolbar's up button asked for it, false for back or an exit. */
    fun goToTeamList(onHomeSelected: Boolean)
}
