package com.welmevia.ui.appwidget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService
import com.welmevia.R
import com.welmevia.ui.root.MainActivity

/**
 * The all-items widget showing the Today tab's items ([TodayWidgetService]); it opens the app on
 * the Today tab.
 */
class TodayWidgetProvider : AllItemsWidgetProvider() {

    override val serviceClass: Class<out RemoteViewsService> = TodayWidgetService::class.java

    override val titleRes: Int = R.string.widget_today_label

    override fun getOpenAppIntent(context: Context): Intent = MainActivity.getTodayIntent(context)
}
