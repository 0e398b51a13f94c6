package com.welmevia.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.tap
import com.welmevia.testing.textsIn
import com.welmevia.ui.item.itemview.ItemViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AllItemsWidgetProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    @Test
    fun listsTheActiveItemsSyncsAndARowOpensItsItem() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        val widget = widgets.getViewFor(widgets.createWidget(AllItemsWidgetProvider::class.java, R.layout.widget_items))
        val title = "Made elsewhere ${System.nanoTime()}"
        postItem(user, title)
        val runs = { Injection.provideSyncResultStore().loadLatestSyncResults(100).size }
        device.waitFor { !Injection.provideSyncManager().isSyncing }
        val before = runs()

        widget.findViewById<View>(R.id.w_i_sync).performClick()
        device.waitFor { runs() > before && Injection.provideItemsRepository().query(AllItemsQuery()).any { it.title == title } }

        val list = showOnHomeScreen(widget)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { textsIn(it).contains(title) }
        device.tap(row.findViewById(R.id.wi_i_content))

        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitFor { textsIn(view.window.decorView).any { title in it } }
    }

    @Test
    fun aRowsTypeIconCompletesTheItemOnTheServer() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Water plants")
        val device = Device()
        device.logIn(user)
        device.waitFor { Injection.provideItemsRepository().query(AllItemsQuery()).any { it.title == "Water plants" } }
        // Without the completion confirmation (a setting), the widget completes the item itself.
        val preferences = Injection.provideUserPreferencesStore()
        preferences.putUserPreferences(preferences.loadUserPreferences().apply { showItemCompletionConfirmation = false }, false)
        val widget = widgets.getViewFor(widgets.createWidget(AllItemsWidgetProvider::class.java, R.layout.widget_items))

        device.tap(showOnHomeScreen(widget).getChildAt(0).findViewById(R.id.wi_i_icon_type))

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == true } }
    }

    /**
     * Shows [widget] on the home screen (a window over the app) as a launcher does: its list shows the rows of the
     * widget's service, marked as a list's rows (as the service marks them), whose taps send the list's template.
     */
    private fun showOnHomeScreen(widget: View): ListView {
        val rows = Robolectric.setupService(AllItemsWidgetService::class.java).onGetViewFactory(Intent())
        rows.onCreate()
        rows.onDataSetChanged()
        val list = widget.findViewById<ListView>(R.id.w_i_list)
        list.adapter = object : BaseAdapter() {
            override fun getCount() = rows.count
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = rows.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = rows.getViewAt(position)
                .apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(parent.context, parent)
        }
        // The widget lies in the launcher's frame (an update of the widget reapplies its views there).
        context.getSystemService(WindowManager::class.java).addView(FrameLayout(context).apply { addView(widget) },
            WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY))
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }
}
