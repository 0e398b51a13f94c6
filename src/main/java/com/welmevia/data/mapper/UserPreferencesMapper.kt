/*
 * Converts user preferences between the app model and the JSON exchanged with the server, copying
 * each flag directly and passing the two sharing-permission lists through the private helpers
 * toModel and toJson. The mapper holds no state, so unmarshal and marshal can be called on one
 * instance in either order.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ItemJson
import com.welmevia.api.json.UserPreferencesJson
import com.welmevia.data.model.DefaultPermission
import com.welmevia.data.model.UserPreferences

/**
 * User preferences to and from their server JSON (the stored form is mapped by
 * com.welmevia.data.UserPreferencesMapper).
 */
class UserPreferencesMapper : Mapper<UserPreferences, UserPreferencesJson> {

    /**
     * Both permission lists go through toModel, so a null list in the JSON becomes an empty list
     * in the model.
     */
    override fun unmarshal(json: UserPreferencesJson): UserPreferences = UserPreferences(
            showItemCompletionConfirmation = json.showConfirmationComplete,
            completeParentWithSubitems = json.subTaskCompleteAffectParent,
            defaultSharingPermissionsForNewItem = toModel(json.defaultNewItemSharingPermission),
            lastUsedSharingPermissionsForItem = toModel(json.defaultSharingPermissionLast),
            shouldUseLastModifiedPermissionsForNewItem = json.defaultNewItemUseLast,
            showIssueSequenceId = json.showIssueSequenceId)

    override fun marshal(model: UserPreferences): UserPreferencesJson {
        val json = UserPreferencesJson()
        json.showConfirmationComplete = model.showItemCompletionConfirmation
        json.subTaskCompleteAffectParent = model.completeParentWithSubitems
        json.defaultNewItemSharingPermission = toJson(model.defaultSharingPermissionsForNewItem)
        json.defaultSharingPermissionLast = toJson(model.lastUsedSharingPermissionsForItem)
        json.defaultNewItemUseLast = model.shouldUseLastModifiedPermissionsForNewItem
        json.showIssueSequenceId = model.showIssueSequenceId
        return json
    }

    /**
     * Each JSON entry becomes a DefaultPermission with its principal and level; null input gives
     * an empty list, and an empty list gives an empty list.
     */
    private fun toModel(permissions: List<ItemJson.ItemPermissionJson>?): List<DefaultPermission> =
            permissions.orEmpty().map { DefaultPermission(it.principal, it.permissionLevel) }

    /**
     * Builds a fresh ArrayList, so the JSON does not share a list object with the model; the
     * model's principalId is written to the JSON's principal field.
     */
    private fun toJson(permissions: List<DefaultPermission>): MutableList<ItemJson.ItemPermissionJson> =
            permissions.mapTo(ArrayList()) {
                val json = ItemJson.ItemPermissionJson()
                json.principal = it.principalId
                json.permissionLevel = it.permissionLevel
                json
            }
}
