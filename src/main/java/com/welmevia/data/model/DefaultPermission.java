/*
 * Holds a permission level and principal id pair and exposes them through IItemPermission; the
 * LoganSquare annotations name the JSON keys its mapper uses.
 */
package com.welmevia.data.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.IItemPermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonObject
public class DefaultPermission implements IItemPermission {
    @JsonField(name = "principal_id")
    private int permissionLevel;

    @JsonField(name = "level")
    private String principalId;

    /**
     * The JSON mapper creates an empty instance with this constructor and fills it through the
     * setters.
     */
    public DefaultPermission() {
    }

    public DefaultPermission(String principalId, int permissionLevel) {
        this.permissionLevel = permissionLevel;
        this.principalId = principalId;
    }

    @Override
    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @NotNull
    @Override
    public String getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(String principalId) {
        this.principalId = principalId;
    }

    @Nullable
    @Override
    public Item getRelatedItem() {
        // A default permission belongs to no item, so this always returns null.
        return null;
    }
}
