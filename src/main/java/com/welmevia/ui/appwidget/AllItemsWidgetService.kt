/*
 * Supplies the widget's list factory: each row source is every active item from the repository,
 * ordered by the shared sorting provider, with dark theme tied to system night mode.
 */
package com.welmevia.ui.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.item.AllActiveItemsQuery
import com.welmevia.helper.SystemHelper

class AllItemsWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return object : ItemsRemoteViewsFactory(false) {

            override fun getItems(): List<Item> {
                // Sorting happens after the query, so widget rows follow the sorting provider's
                // order rather than repository order.
                return sortingProvider.sort(itemsRepository.query(AllActiveItemsQuery()))
            }

            override fun getDarkThemeActive(): Boolean {
                return SystemHelper.isNightMode(this@AllItemsWidgetService.applicationContext)
            }
        }
    }
}
