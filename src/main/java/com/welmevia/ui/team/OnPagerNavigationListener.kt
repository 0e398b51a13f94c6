package com.welmevia.ui.team

import android.view.View
import com.welmevia.data.model.contact.Contact

/**
 * Implemented by the parent of the team list: opens a member's chat or items, with the tapped row
 * as the transition view.
 */
interface OnPagerNavigationListener {

    fun goToTeamMemberChat(contact: Contact, view: View)

    fun goToTeamMemberItems(contact: Contact, itemsCount: Int, view: View)
}
