/*
 * Shows one member's completed items in the popup item list, taking the member external id from
 * its arguments. newInstance stores the id, and onCreate throws at once when it is missing.
 * createViewModel later reads the same argument to build the view-model factory.
 */
package com.welmevia.ui.team.members

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.item.completedlist.PopupItemsFragment

class TeamMemberCompletedItemsFragment : PopupItemsFragment() {

    companion object {

        private const val ARG_MEMBER_ID = "member_id"

        @JvmStatic
        fun newInstance(memberExternalId: Long): TeamMemberCompletedItemsFragment {
            val fragment = TeamMemberCompletedItemsFragment()
            val args = Bundle()
            args.putLong(ARG_MEMBER_ID, memberExternalId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args == null || !args.containsKey(ARG_MEMBER_ID)) {
            throw IllegalStateException("This fragment requires a date to display completed items")
        }
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.TEAM_MEMBER_COMPLETED_ITEMS).track()
    }

    override val processRecurringInstance: Boolean = false

    override fun createViewModel(): ViewModelProvider.Factory {
        // The !! and getLong assume the argument that onCreate has validated.
        val memberExternalId = arguments!!.getLong(ARG_MEMBER_ID)
        return TeamMemberCompletedItemsViewModelFactory(memberExternalId)
    }
}
