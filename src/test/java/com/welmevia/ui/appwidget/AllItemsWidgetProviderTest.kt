package com.welmevia.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RemoteViews
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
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

        val rows = Robolectric.setupService(AllItemsWidgetService::class.java).onGetViewFactory(Intent())
        rows.onCreate()
        rows.onDataSetChanged()
        val position = (0 until rows.count).single { textsIn(rows.getViewAt(it).apply(context, FrameLayout(context))).contains(title) }
        // The launcher sends the list's template with the fill-in of the tapped part of the row.
        val template = widget.findViewById<AdapterView<*>>(R.id.w_i_list).tag as PendingIntent
        template.send(context, 0, fillInIntent(rows.getViewAt(position), R.id.wi_i_content))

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

        val rows = Robolectric.setupService(AllItemsWidgetService::class.java).onGetViewFactory(Intent())
        rows.onCreate()
        rows.onDataSetChanged()
        val template = widget.findViewById<AdapterView<*>>(R.id.w_i_list).tag as PendingIntent
        template.send(context, 0, fillInIntent(rows.getViewAt(0), R.id.wi_i_icon_type))

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == true } }
    }

    /** The fill-in intent that [row] sets on its view [id] (RemoteViews keeps it among its actions). */
    private fun fillInIntent(row: RemoteViews, id: Int): Intent {
        val actions = field(row, "mActions") as List<*>
        val click = actions.single { it!!.javaClass.simpleName == "SetOnClickResponse" && field(it, "mViewId") == id }
        return field(field(click!!, "mResponse")!!, "mFillIntent") as Intent
    }

    private fun field(of: Any, name: String): Any? {
        var type: Class<*>? = of.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(of) }
            type = type.superclass
        }
        error("no $name in ${of.javaClass}")
    }
}
