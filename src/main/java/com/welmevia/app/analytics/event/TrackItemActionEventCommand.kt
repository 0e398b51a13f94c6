/*
 * Logs an "item_action" event with the lowercase action name and the category's string form. A
 * null category is sent as the text "null".
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics
import com.welmevia.data.model.item.ItemCategory

class TrackItemActionEventCommand(private val category: ItemCategory?, private val action: ItemAction) {

    enum class ItemAction { ARCHIVE, COMPLETE, DELETE, DRAGDROP, RESTORE }

    fun track() {
        Analytics.logEvent("item_action", mapOf("action" to action.name.lowercase(), "category" to category.toString()))
    }
}
