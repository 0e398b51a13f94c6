package com.welmevia.ui.item.fab

import android.content.Context
import com.welmevia.ui.base.HintLastStateProvider

/**
 * Remembers, across launches, that the user dismissed the "create an item" hint of the floating
 * button.
 */
class NewItemFabHintStateProvider(context: Context) : HintLastStateProvider {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var isHintDismissedByUser: Boolean
        get() = preferences.getBoolean(KEY_DISMISSED, false)
        set(value) = preferences.edit().putBoolean(KEY_DISMISSED, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "new_item_fab_hint"
        const val KEY_DISMISSED = "hint_dismissed_by_user"
    }
}
