/*
 * Shows a popup list of one project's completed items by reusing PopupItemsFragment with a
 * project-scoped view model factory and analytics screen. The project id travels in the fragment
 * arguments: newInstance stores it, onCreate rejects a fragment without it, and createViewModel
 * reads it back to build the factory.
 */
package com.welmevia.ui.project.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.item.completedlist.PopupItemsFragment

class ProjectCompletedItemsFragment : PopupItemsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Failing here, right at creation, keeps createViewModel from running later against
        // missing arguments.
        if (arguments == null || arguments?.containsKey(ARG_PROJECT_ID) == false) {
            throw IllegalStateException("This fragment requires a project id to display completed items")
        }
    }

    override val processRecurringInstance: Boolean
        get() = false

    override fun createViewModel(): ViewModelProvider.Factory {
        // Reads back the Long that newInstance stored under ARG_PROJECT_ID.
        val projectId = checkNotNull(arguments).getSerializable(ARG_PROJECT_ID) as Long
        return ProjectCompletedItemsViewModelFactory(projectId)
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.COMPLETED_ITEMS_FOR_PROJECT)
                .track()
    }

    companion object {
        private const val ARG_PROJECT_ID = "project_id"

        @JvmStatic
        fun newInstance(projectId: Long): ProjectCompletedItemsFragment {
            val fragment = ProjectCompletedItemsFragment()
            val arguments = Bundle()
            arguments.putLong(ARG_PROJECT_ID, projectId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
