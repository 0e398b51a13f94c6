package com.welmevia.ui.item.today

import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.item.TodayAndPastNonRecurringItemsQuery

/**
 * The items of the Today tab (and the Today widget): non-recurring items due today or earlier,
 * uncompleted ones unless [completed] asks for the completed ones.
 */
class TodayTabQuery(private val completed: Boolean = false) : ListQuery<Item> {

    override fun query(): List<Item> =
            TodayAndPastNonRecurringItemsQuery().query().filter { it.isCompleted == completed }
}
