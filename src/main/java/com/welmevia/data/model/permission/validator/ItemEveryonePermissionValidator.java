/*
 * Searches the item's permission entries for one whose principal id equals the everyone group id
 * from the business info, and treats the presence of such an entry as permission. The store is
 * taken from Injection once, at construction, but the group id is read from it on every call.
 */
package com.welmevia.data.model.permission.validator;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;

/**
 * Finds the everyone group's permission on an item; permitted when the item has one.
 */
public class ItemEveryonePermissionValidator extends Validator {

    private final Item item;
    private final BusinessInfoStore businessInfoStore;

    public ItemEveryonePermissionValidator(@NonNull Item item) {
        this.item = item;
        businessInfoStore = Injection.provideBusinessInfoStore();
    }

    @Nullable
    public ItemPermission getEveryonePermission() {
        String everyoneGroupId = businessInfoStore.getBusinessInfo().getEveryoneGroupId();
        for (ItemPermission permission : item.getPermissions()) {
            // TextUtils.equals accepts nulls, so a null group id matches a permission with a null
            // principal id. The first match in list order is returned.
            if (TextUtils.equals(permission.getPrincipalId(), everyoneGroupId)) {
                return permission;
            }
        }
        return null;
    }

    @Override
    public boolean isPermitted() {
        return getEveryonePermission() != null;
    }
}
