package com.welmevia.data.model;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The permissions a new item gets: the user's defaults or the ones used last.
 */
public interface DefaultPermissionsStore {

    enum NewItemPermissionsMode {
        USE_DEFAULT,
        USE_LAST
    }

    @NonNull
    List<DefaultPermission> getDefaultPermissions();

    @NonNull
    List<DefaultPermission> getLastUsedPermissions();

    @NonNull
    NewItemPermissionsMode getPermissionsForNewItemMode();

    void putLastUsedPermissions(@NonNull List<DefaultPermission> permissions);
}
