/*
 * Holds the current user's permission level on an item and allows an ItemAction when the level
 * reaches that action's minimum; a level of 60 allows Modify at 60 but not Share at 70.
 */
package com.welmevia.data.model.item;

import androidx.annotation.NonNull;

public class ItemCurrentUserPermission {

    private final int permission;

    public ItemCurrentUserPermission(int permission) {
        this.permission = permission;
    }

    public boolean isActionPermitted(@NonNull ItemAction action) {
        return permission >= action.getMinPermission();
    }

    public int getPermissionLevel() {
        return permission;
    }

}
