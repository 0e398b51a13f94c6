package com.welmevia.app.analytics.event

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemInstance

/**
 * Reports a recurring instance that failed to sync, with the instance's item and key.
 */
class TrackSyncRecurringItemInstanceFailedEventCommand(private val instance: ItemInstance?, private val e: Exception) {

    fun track() {
        val where = instance?.let { "instance ${it.key} of item ${it.itemId}" } ?: "no instance"
        Injection.provideAnalytics().trackException(RuntimeException("Recurring item sync failed: $where", e))
    }
}
