package com.welmevia.data.model.item.sorting

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the sorting order of the project and client lists, apart from the items' order that
 * AppPreferences keeps. Priority until an order is saved.
 */
class ProjectOrderPersister(context: Context) : PreferredSortingOrderPersister {

    private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val savedOrder: SortingOrder
        get() = preferences.getString(KEY_ORDER, null)
                ?.let { name -> SortingOrder.values().firstOrNull { it.name == name } }
                ?: SortingOrder.PRIORITY

    override fun saveOrder(preferredOrder: SortingOrder) {
        preferences.edit().putString(KEY_ORDER, preferredOrder.name).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "project_sorting"
        const val KEY_ORDER = "order"
    }
}
