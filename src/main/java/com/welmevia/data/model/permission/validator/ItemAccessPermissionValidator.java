package com.welmevia.data.model.permission.validator;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;

/**
 * A principal may be given access to a sub-item only when it already has access to the parent
 * item, itself or through the everyone group.
 */
public class ItemAccessPermissionValidator extends Validator {

    private final Item parentItem;
    private final String principalId;
    private final BusinessInfoStore businessInfoStore;

    public ItemAccessPermissionValidator(@NonNull Item parentItem, @NonNull String principalId) {
        this.parentItem = parentItem;
        this.principalId = principalId;
        businessInfoStore = Injection.provideBusinessInfoStore();
    }

    @Override
    public boolean isPermitted() {
        String everyoneGroupId = businessInfoStore.getBusinessInfo().getEveryoneGroupId();
        for (ItemPermission permission : parentItem.getPermissions()) {
            if (TextUtils.equals(permission.getPrincipalId(), principalId)
                    || TextUtils.equals(permission.getPrincipalId(), everyoneGroupId)) {
                return true;
            }
        }
        return false;
    }
}
