package com.welmevia.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.textsIn
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.root.RootNavigationBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class TodayWidgetProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    @Test
    fun showsTodaysItemsFromTheDatabase() {
        val user = Backend.newUser("Team")
        postItem(user, "Widget item", Date())
        val device = Device()
        device.logIn(user)
        device.waitFor { Injection.provideItemsRepository().query(AllItemsQuery()).any { it.title == "Widget item" } }

        val widget = widgets.getViewFor(widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_items))
        assertNotNull(widget.findViewById(R.id.w_i_list))
        val rows = Robolectric.setupService(TodayWidgetService::class.java).onGetViewFactory(Intent())
        rows.onCreate()
        rows.onDataSetChanged()
        assertEquals(1, rows.count)
        val row = rows.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals("Widget item", row.findViewById<TextView>(R.id.wi_i_title).text.toString())
    }

    @Test
    fun besideAnAllItemsWidgetEachWidgetsIconOpensItsOwnTab() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        main.findViewById<RootNavigationBottomBar>(R.id.main_bottom_bar).selectTab(NavigationTabs.CALENDAR_TAB_INDEX)
        val today = widgets.getViewFor(widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_items))
        val all = widgets.getViewFor(widgets.createWidget(AllItemsWidgetProvider::class.java, R.layout.widget_items))

        // The All items widget opens the app on the tab chosen last, the Today widget on Today.
        assertEquals(listOf("Calendar"), selectedTabAfterTapping(device, all))
        assertEquals(listOf("Today"), selectedTabAfterTapping(device, today))
    }

    @Test
    fun signedOutShowsTheLogIn() {
        val widget = widgets.getViewFor(widgets.createWidget(AllItemsWidgetProvider::class.java, R.layout.widget_items))
        assertNotNull(widget.findViewById(R.id.w_nli_button_login))
    }

    /** Taps the icon of [widget] and returns the title of the selected tab of the main screen it opens. */
    private fun selectedTabAfterTapping(device: Device, widget: View): List<String> {
        val before = device.current
        widget.findViewById<View>(R.id.w_i_icon).performClick()
        device.waitFor { device.current !== before }
        val tabs = device.current.findViewById<ViewGroup>(R.id.main_bottom_bar)
        return (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { it.isSelected }.flatMap { textsIn(it) }
    }
}
