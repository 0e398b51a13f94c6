package com.welmevia.data.model.item

import com.welmevia.R
import com.welmevia.app.App

/**
 * Text of a history action, e.g. "Ann changed title to Report".
 */
object ItemHistoryHelper {

    @JvmStatic
    fun getActionString(history: ItemHistory): String {
        val property = history.propertyName.orEmpty().replace('_', ' ')
        return if (history.value.isEmpty()) {
            App.getString_(R.string.item_history_action_cleared, history.username.orEmpty(), property)
        } else {
            App.getString_(R.string.item_history_action_changed, history.username.orEmpty(), property, history.value)
        }
    }
}
