/*
 * Stores user preferences as one database entity, converting through UserPreferencesMapper,
 * together with a flag that marks them as changed locally.
 */
package com.welmevia.data

import com.welmevia.data.db.DatabaseManager
import com.welmevia.data.db.generated.UserPreferencesEntityDao
import com.welmevia.data.model.UserPreferences
import com.welmevia.data.model.UserPreferencesEntity

internal class DefaultUserPreferencesStore(databaseManager: DatabaseManager) : IUserPreferencesStore {

    private val userPrefsDao: UserPreferencesEntityDao = databaseManager.daoSession.userPreferencesEntityDao

    override fun putUserPreferences(userPreferences: UserPreferences, modifiedLocally: Boolean) {
        val dbEntity = UserPreferencesMapper().toDbEntity(userPreferences)
        // The flag is set after mapping, so the mapper never decides it.
        dbEntity.isModifiedLocally = modifiedLocally
        userPrefsDao.insertOrReplace(dbEntity)
    }

    override fun hasLocalChanges(): Boolean {
        // With no stored row the store reports no local changes.
        return userPrefsDao.queryBuilder().unique()?.isModifiedLocally ?: false
    }

    override fun loadUserPreferences(): UserPreferences {
        val userPrefs = userPrefsDao.queryBuilder().list()
        // An empty table yields default UserPreferences; otherwise only the first row is mapped.
        return if (userPrefs.isEmpty()) UserPreferences() else UserPreferencesMapper().toModel(userPrefs[0])
    }
}
