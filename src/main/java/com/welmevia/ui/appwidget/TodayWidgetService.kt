/*
 * Feeds a widget with the today tab's items, sorted by the shared sorting provider, and builds the
 * factory with its flag set to true.
 */
package com.welmevia.ui.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import com.welmevia.data.model.item.Item
import com.welmevia.helper.SystemHelper
import com.welmevia.ui.item.today.TodayTabQuery

class TodayWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return object : ItemsRemoteViewsFactory(true) {

            override fun getItems(): List<Item> {
                return sortingProvider.sort(itemsRepository.query(TodayTabQuery()))
            }

            override fun getDarkThemeActive(): Boolean {
                // Night mode is read from the service's application context on every call.
                return SystemHelper.isNightMode(this@TodayWidgetService.applicationContext)
            }
        }
    }
}
