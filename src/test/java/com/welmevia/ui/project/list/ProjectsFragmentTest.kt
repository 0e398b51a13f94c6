package com.welmevia.ui.project.list

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.ProjectsQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.finishCurrent
import com.welmevia.testing.postChild
import com.welmevia.testing.textsIn
import com.welmevia.data.model.item.sorting.SortingOrder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.welmevia.testing.returnToCurrent
import com.welmevia.testing.waitForText
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import android.view.View
import android.view.ViewGroup
import com.welmevia.widget.fab.FloatingActionMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProjectsFragmentTest {

    @Test
    fun createsAProjectFromTheProjectsTab() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.PROJECTS_TAB_INDEX)
        device.waitFor { main.findViewById<View>(R.id.fab_create_project_id) != null }
        tapCreateButton(main.findViewById(R.id.fab_create_project_id))
        device.waitForActivity(ProjectEditorActivity::class.java)
        device.type(R.id.project_editor_title, "Garden")
        device.click(R.id.project_editor_save)

        device.waitFor { synchronized(Backend.server) { Backend.server.items.values.any { it.json["title"] == "Garden" } } }
        val project = Injection.provideItemsRepository().query(ProjectsQuery()).single()
        assertEquals("Garden", project.title)
        device.finishCurrent()
        device.returnToCurrent()
        device.waitForText(R.id.projects_list, "Garden")
    }

    @Test
    fun choosingTitleOrderResortsTheProjectsAndIsKept() {
        val user = Backend.newUser("Team")
        postChild(user, "Zinnia beds", 6, 0, "priority" to "30500")
        postChild(user, "Apple trees", 6, 0, "priority" to "10500")
        val device = Device()
        val main = device.logIn(user)
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.PROJECTS_TAB_INDEX)
        device.waitForText(R.id.projects_list, "Apple trees")
        fun titles() = textsIn(main.findViewById(R.id.projects_list)).filter { it == "Apple trees" || it == "Zinnia beds" }
        assertEquals(listOf("Zinnia beds", "Apple trees"), titles())

        main.findViewById<View>(R.id.pr_nav_sorting_dropdown).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.menu_sort_title).performClick()

        device.waitFor { titles() == listOf("Apple trees", "Zinnia beds") }
        assertEquals(SortingOrder.TITLE, Injection.provideProjectsSortingProvider().currentSortingOrder)
    }
}

/** Taps the round button of a create button (the last child of its menu). */
fun tapCreateButton(button: View) {
    val menu = button.findViewById<FloatingActionMenu>(R.id.fab_new_project)
    menu.getChildAt(menu.childCount - 1).performClick()
}
