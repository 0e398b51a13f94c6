/*
 * Holds the settings screen's state as LiveData, seeded once at construction from the preference
 * store, the device preferences, the current user and the latest sync result. User actions become
 * store writes or one-shot SingleLiveEvent commands that the screen observes. Item preferences all
 * go through updatePreferences, which reloads, edits, saves, republishes and asks the sync manager
 * to send. Theme and priority display write to AppPreferences and set their LiveData directly.
 */
package com.welmevia.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.AppPreferences
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.model.DefaultPermission
import com.welmevia.data.model.UserPreferences
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypeFree
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.data.sync.SyncResultStore
import com.welmevia.helper.SingleLiveEvent

/**
 * The settings screen's state. Item preferences are stored as local changes and sent with the
 * next sync; theme and priority display are device settings. The dark theme and numeric task codes
 * are paid features: a free account asking for them gets the upgrade prompt instead.
 */
class UserPreferencesViewModel(
        private val userPreferencesStore: IUserPreferencesStore,
        private val appPreferences: AppPreferences,
        contactsRepository: DaoRepository<Contact>,
        syncResultStore: SyncResultStore,
        private val syncManager: SyncManager,
        private val darkThemeName: String,
        private val lightThemeName: String
) : ViewModel() {

    /**
     * Queried once, so isFreeAccount reflects the account as it was when this view model was
     * built.
     */
    val currentUser: LiveData<Contact?> = MutableLiveData(contactsRepository.query(CurrentUserQuery()))
    val userPreferences = MutableLiveData<UserPreferences>(userPreferencesStore.loadUserPreferences())
    /**
     * True only when the stored theme name equals darkThemeName; any other stored value reads as
     * light.
     */
    val darkTheme = MutableLiveData(appPreferences.theme == darkThemeName)
    val displayTaskPriority = MutableLiveData(appPreferences.displayTaskPriority)

    /**
     * Finish time of the latest sync run and the current time, both in milliseconds.
     */
    val lastSyncTime: LiveData<Pair<Long, Long>> = MutableLiveData<Pair<Long, Long>>().apply {
        // Requests one result; with no sync history the LiveData keeps no value. The current time
        // is paired so elapsed time uses one moment: for example, finished at 1000 ms with now at
        // 61000 ms gives 60 s.
        syncResultStore.loadLatestSyncResults(1).values.firstOrNull()?.let {
            value = it.timeSyncFinished.toEpochMilli() to System.currentTimeMillis()
        }
    }

    val displayUpgradeCommand = SingleLiveEvent<TrackUpgradePromptEventCommand.Trigger>()
    val exitScreenCommand = SingleLiveEvent<Unit>()
    val startSyncHistoryScreenCommand = SingleLiveEvent<Unit>()
    val startStaticDefaultPermsEditingCommand = SingleLiveEvent<List<ItemPermission>>()
    val themeChangeScreenCommand = SingleLiveEvent<Unit>()

    /**
     * A missing user counts as free, so the paid features stay blocked until a user record exists.
     */
    private val isFreeAccount: Boolean
        get() = currentUser.value?.isAccountTypeFree() ?: true

    fun onCompletionConfirmationChanged(checked: Boolean) = updatePreferences { showItemCompletionConfirmation = checked }

    fun onCompleteParentWithSubitemsChanged(checked: Boolean) = updatePreferences { completeParentWithSubitems = checked }

    fun onDisplayNumericTaskCodeChanged(checked: Boolean) {
        // Only turning the code on is gated; turning it off always saves.
        if (checked && isFreeAccount) {
            displayUpgradeCommand.value = TrackUpgradePromptEventCommand.Trigger.SETTINGS
        } else {
            updatePreferences { showIssueSequenceId = checked }
        }
    }

    fun onUseLastUsedSharingRequested() = updatePreferences { shouldUseLastModifiedPermissionsForNewItem = true }

    fun onUseStaticPredefinedSharingRequested() = updatePreferences { shouldUseLastModifiedPermissionsForNewItem = false }

    fun onStaticDefaultPreferencesEditRequested() {
        // Reads the stored defaults fresh and gives each one a null first argument for the editor.
        // Edits return through onStaticDefaultPermissionsModified.
        startStaticDefaultPermsEditingCommand.value = userPreferencesStore.loadUserPreferences()
                .defaultSharingPermissionsForNewItem
                .map { ItemPermission(null, it.permissionLevel, it.principalId) }
    }

    fun onStaticDefaultPermissionsModified(permissions: List<ItemPermission>) = updatePreferences {
        // Only the principal id and the level are kept when the permissions are mapped back.
        defaultSharingPermissionsForNewItem = permissions.map { DefaultPermission(it.principalId, it.permissionLevel) }
    }

    fun onUseDarkThemeChanged(checked: Boolean) {
        if (checked && isFreeAccount) {
            // Returns before anything is written, so darkTheme still holds its earlier value.
            displayUpgradeCommand.value = TrackUpgradePromptEventCommand.Trigger.SETTINGS
            return
        }
        appPreferences.theme = if (checked) darkThemeName else lightThemeName
        darkTheme.value = checked
        // Fired after the theme name is stored, so anything reacting to it reads the new value.
        themeChangeScreenCommand.value = Unit
    }

    fun onDisplayTaskPriorityChanged(checked: Boolean) {
        appPreferences.displayTaskPriority = checked
        displayTaskPriority.value = checked
    }

    fun onCloudSyncClicked() {
        startSyncHistoryScreenCommand.value = Unit
    }

    fun onExitRequested() {
        exitScreenCommand.value = Unit
    }

    private fun updatePreferences(change: UserPreferences.() -> Unit) {
        // Loads from the store rather than from userPreferences.value, so each change is applied
        // on top of the last saved state.
        val preferences = userPreferencesStore.loadUserPreferences().apply(change)
        userPreferencesStore.putUserPreferences(preferences, true)
        userPreferences.value = preferences
        // Requested only after the save, so the pending change exists when sending starts.
        syncManager.requestSendOfPendingChanges()
    }
}
