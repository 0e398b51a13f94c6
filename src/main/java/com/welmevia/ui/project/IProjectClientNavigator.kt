/*
 * Navigation callbacks for opening a project or client, returning to the project list, and
 * refreshing the sorting hint.
 */
package com.welmevia.ui.project

import android.view.View
import com.welmevia.data.model.item.Item

interface IProjectClientNavigator {
    fun goToProject(project: Item, transitionView: View)

    fun goToClient(client: Item, transitionView: View)

    fun goToProjectList()

    fun updateSortingHint()
}
