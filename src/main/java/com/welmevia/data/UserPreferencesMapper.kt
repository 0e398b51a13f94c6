/*
 * Converts user preferences to and from their database row. Flags copy across directly, and the
 * two sharing-permission lists are stored as JSON strings through LoganSquare. Serialising or
 * parsing failures are logged with Timber rather than thrown. A bad value therefore becomes a null
 * column on write or an empty list on read. toModel also accepts a null row, which gives all flags
 * false and both lists empty.
 */
package com.welmevia.data

import com.bluelinelabs.logansquare.LoganSquare
import com.welmevia.data.model.DefaultPermission
import com.welmevia.data.model.UserPreferences
import com.welmevia.data.model.UserPreferencesEntity
import java.io.IOException
import timber.log.Timber

/**
 * Maps between [UserPreferences] and [UserPreferencesEntity]
 */
internal class UserPreferencesMapper {

    /**
     * Convert from actual entity to DB entity
     */
    fun toDbEntity(model: UserPreferences): UserPreferencesEntity {
        val dbModel = UserPreferencesEntity()
        dbModel.showItemCompletionConfirmation = model.showItemCompletionConfirmation
        // Model and entity names differ here and on the issue-number flag, so both mappings must
        // be changed together.
        dbModel.subtasksCompletionAffectsParent = model.completeParentWithSubitems

        // Stays null if serialisation throws, and that null is what gets stored.
        var defaultPermissionsJson: String? = null
        try {
            defaultPermissionsJson = LoganSquare.serialize(model.defaultSharingPermissionsForNewItem, DefaultPermission::class.java)
        } catch (e: IOException) {
            Timber.e(e)
        }
        dbModel.defaultItemPermissionsJson = defaultPermissionsJson

        var lastUsedPermissionsJson: String? = null
        try {
            lastUsedPermissionsJson = LoganSquare.serialize(model.lastUsedSharingPermissionsForItem, DefaultPermission::class.java)
        } catch (e: IOException) {
            Timber.e(e)
        }
        dbModel.lastUsedItemPermissionsJson = lastUsedPermissionsJson

        dbModel.shouldUseLastModifiedPermissionsForNewItem = model.shouldUseLastModifiedPermissionsForNewItem
        dbModel.shouldShowIssueNumber = model.showIssueSequenceId

        return dbModel
    }

    /**
     * Convert from DB entity to actual entity
     */
    fun toModel(dbModel: UserPreferencesEntity?): UserPreferences {
        var defaultPermsJson = dbModel?.defaultItemPermissionsJson
        var defaultPermissions = emptyList<DefaultPermission>()
        // A null column or a null row skips parsing and keeps the empty list.
        if (defaultPermsJson != null) {
            try {
                // If parsing throws, the empty list is kept and the other fields still map.
                defaultPermissions = LoganSquare.parseList(defaultPermsJson, DefaultPermission::class.java)
            } catch (e: IOException) {
                Timber.e(e)
            }

        }

        var lastUsedPermsJson = dbModel?.lastUsedItemPermissionsJson
        var defaultLastUsedPermissions = emptyList<DefaultPermission>()
        if (lastUsedPermsJson != null) {
            try {
                defaultLastUsedPermissions = LoganSquare.parseList(lastUsedPermsJson, DefaultPermission::class.java)
            } catch (e: IOException) {
                Timber.e(e)
            }

        }

        // Arguments are positional, so their order must match the UserPreferences constructor;
        // each missing flag becomes false.
        return UserPreferences(
                dbModel?.showItemCompletionConfirmation ?: false,
                dbModel?.subtasksCompletionAffectsParent ?: false,
                defaultPermissions,
                defaultLastUsedPermissions,
                dbModel?.shouldUseLastModifiedPermissionsForNewItem ?: false,
                dbModel?.shouldShowIssueNumber ?: false)
    }
}
