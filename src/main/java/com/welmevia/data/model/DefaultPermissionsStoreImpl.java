/*
 * Implements the permission store on top of the user preferences store. Each getter loads the
 * preferences again and reads a single field. putLastUsedPermissions loads the preferences,
 * changes one field and puts them back. The class keeps no state besides the preferences store, so
 * each call sees whatever loadUserPreferences returns at that moment.
 */
package com.welmevia.data.model;

import androidx.annotation.NonNull;

import com.welmevia.data.IUserPreferencesStore;

import java.util.List;

/**
 * Reads and writes the permissions kept in the user preferences. Last used permissions are stored
 * as a local change, so the next sync sends them.
 */
public class DefaultPermissionsStoreImpl implements DefaultPermissionsStore {

    private final IUserPreferencesStore userPreferencesStore;

    public DefaultPermissionsStoreImpl(@NonNull IUserPreferencesStore userPreferencesStore) {
        this.userPreferencesStore = userPreferencesStore;
    }

    @NonNull
    @Override
    public List<DefaultPermission> getDefaultPermissions() {
        return userPreferencesStore.loadUserPreferences().getDefaultSharingPermissionsForNewItem();
    }

    @NonNull
    @Override
    public List<DefaultPermission> getLastUsedPermissions() {
        return userPreferencesStore.loadUserPreferences().getLastUsedSharingPermissionsForItem();
    }

    @NonNull
    @Override
    public NewItemPermissionsMode getPermissionsForNewItemMode() {
        // A true flag selects USE_LAST and false selects USE_DEFAULT.
        return userPreferencesStore.loadUserPreferences().getShouldUseLastModifiedPermissionsForNewItem()
                ? NewItemPermissionsMode.USE_LAST : NewItemPermissionsMode.USE_DEFAULT;
    }

    @Override
    public void putLastUsedPermissions(@NonNull List<DefaultPermission> permissions) {
        // The whole preferences object is loaded and written back with only the last-used list
        // replaced, so every other preference is stored exactly as it was loaded.
        UserPreferences preferences = userPreferencesStore.loadUserPreferences();
        preferences.setLastUsedSharingPermissionsForItem(permissions);
        userPreferencesStore.putUserPreferences(preferences, true);
    }
}
