/*
 * Decides whether a principal's permission level on a sub-item may be changed to a new level, by
 * comparing against what the same principal holds on the parent item. Both items' permission lists
 * are scanned for entries whose principal id matches, and the result depends on which of the two
 * entries exist. When both exist, the new level must be at least the parent's level.
 */
package com.welmevia.data.model.permission.validator;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;

public class SubItemAccessModificationPermissionValidator extends Validator {

    private Item subItem;
    private Item parentItem;
    private final int newPermissionLevel;
    private String principalId;

    public SubItemAccessModificationPermissionValidator(@NonNull Item subItem, @NonNull Item parentItem,
                                                        @NonNull String principalId, int newPermissionLevel) {
        this.subItem = subItem;
        this.parentItem = parentItem;
        this.newPermissionLevel = newPermissionLevel;
        this.principalId = principalId;
    }

    @Override
    public boolean isPermitted() {
        ItemPermission subItemPermission = null;

        // Stops at the first matching entry, so if the principal appears twice on the sub-item,
        // the earlier entry is the one used.
        for (ItemPermission permission : subItem.getPermissions()) {
            if (TextUtils.equals(permission.getPrincipalId(), principalId)) {
                subItemPermission = permission;
                break;
            }
        }

        ItemPermission parentItemPermission = null;

        // No break here, so if the principal appears twice on the parent, the last matching entry
        // is the one kept.
        for (ItemPermission permission : parentItem.getPermissions()) {
            if (TextUtils.equals(permission.getPrincipalId(), principalId)) {
                parentItemPermission = permission;
            }
        }

        // Without a sub-item entry the change is allowed only when the parent has none either.
        if (subItemPermission == null) {
            return parentItemPermission == null;
        } else if (parentItemPermission == null) {
            return true;
        } else {
            // For example, parent level 2 with new level 3 or 2 passes, while new level 1 fails.
            return parentItemPermission.getPermissionLevel() <= newPermissionLevel;
        }
    }
}
