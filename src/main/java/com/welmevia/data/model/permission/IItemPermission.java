package com.welmevia.data.model.permission;

import androidx.annotation.Nullable;

import com.welmevia.data.model.item.Item;

/**
 * A permission of a principal (user or group id) on an item.
 */
public interface IItemPermission {

    int getPermissionLevel();

    String getPrincipalId();

    /** The item the permission belongs to, or null when it belongs to none. */
    @Nullable
    Item getRelatedItem();
}
