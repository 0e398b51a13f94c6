/*
 * Shows a client's completed items in the popup list. It reuses the project completed-items view
 * model factory with the client id from the arguments and records the visit as the project
 * completed-items screen.
 */
package com.welmevia.ui.client.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.item.completedlist.PopupItemsFragment
import com.welmevia.ui.project.view.ProjectCompletedItemsViewModelFactory

/**
 * The completed items of a client, read as a project's are: its completed direct children.
 */
class ClientCompletedItemsFragment : PopupItemsFragment() {

    override val processRecurringInstance: Boolean
        get() = false

    override fun createViewModel(): ViewModelProvider.Factory =
            ProjectCompletedItemsViewModelFactory(requireArguments().getLong(ARG_CLIENT_ID))

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.COMPLETED_ITEMS_FOR_PROJECT).track()
    }

    companion object {
        private const val ARG_CLIENT_ID = "client_id"

        @JvmStatic
        fun newInstance(clientId: Long): ClientCompletedItemsFragment = ClientCompletedItemsFragment().apply {
            arguments = Bundle().apply { putLong(ARG_CLIENT_ID, clientId) }
        }
    }
}
