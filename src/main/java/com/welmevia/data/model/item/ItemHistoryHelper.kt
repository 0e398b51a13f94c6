package com.welmevia.data.model.item

import com.bluelinelabs.logansquare.LoganSquare
import com.welmevia.R
import com.welmevia.api.converter.ItemDateTypeConverter
import com.welmevia.api.json.ItemJson.ItemPermissionJson
import com.welmevia.app.App
import com.welmevia.app.DateFormattingUtils
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ItemPermissionMapper
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.ui.permission.ItemPermissionResourcesHelper

/**
 * Text of a history action, e.g. "Ann changed title to Report". People (values are contact ids) read as their
 * names, sharing (a JSON list of permissions) as the sharing description, "Name: Level" for each, a priority as its
 * word and a date (as the app sends dates) as the item's screen writes it.
 */
object ItemHistoryHelper {

    @JvmStatic
    fun getActionString(history: ItemHistory): String {
        val username = history.username.orEmpty()
        if (history.propertyName == "created") {
            return App.getString_(R.string.item_history_action_created, username, history.value)
        }
        val property = history.propertyName.orEmpty().replace('_', ' ')
        val value = if (history.value.isEmpty()) "" else valueText(history)
        return if (value.isEmpty()) {
            App.getString_(R.string.item_history_action_cleared, username, property)
        } else {
            App.getString_(R.string.item_history_action_changed, username, property, value)
        }
    }

    private fun valueText(history: ItemHistory): String = when (history.propertyName) {
        "priority" -> App.getString_(ItemPriority.fromInteger(history.value.toInt()).textResId)
        "start_date", "end_date", "recurring_end_date" ->
            DateFormattingUtils().buildAlertDateTime(ItemDateTypeConverter().dateFormat.parse(history.value))
        "assignee" -> contactName(history.value.toLong()).orEmpty()
        "participants" -> LoganSquare.parseList(history.value, Long::class.javaObjectType).mapNotNull(::contactName).joinToString()
        "permissions" -> ItemPermissionResourcesHelper.buildPermissionsDescription(Injection.provideContext(),
                LoganSquare.parseList(history.value, ItemPermissionJson::class.java).map { ItemPermissionMapper().unmarshal(it) })
                .toString().replace("\n", ", ")
        else -> history.value
    }

    private fun contactName(externalId: Long): String? =
            Injection.provideContactsRepository().query(ContactByExternalIdQuery(externalId))?.toString()
}
