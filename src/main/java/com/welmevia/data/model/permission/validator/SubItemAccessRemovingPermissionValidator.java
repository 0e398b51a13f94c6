/*
 * Decides whether a principal's access to a sub-item may be removed by checking the parent item's
 * permissions. The parent's list is scanned once for two entries: one for the principal and one
 * for the business's everyone group, whose id comes from the business info store. Removal is
 * refused only when the parent holds both entries.
 */
package com.welmevia.data.model.permission.validator;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;

public class SubItemAccessRemovingPermissionValidator extends Validator{

    private Item subItem;
    private Item parentItem;
    private String principalId;

    private BusinessInfoStore businessInfoStore;

    public SubItemAccessRemovingPermissionValidator(@NonNull Item subItem, @NonNull Item parentItem,
                                                    @NonNull String principalId) {
        this.subItem = subItem;
        this.parentItem = parentItem;
        this.principalId = principalId;

        // The store is resolved once at construction, so Injection must already be able to provide
        // it when this validator is created.
        businessInfoStore = Injection.provideBusinessInfoStore();
    }

    @Override
    public boolean isPermitted() {
        // Read on each call rather than cached, so a changed everyone group id is picked up by
        // later checks.
        String everyoneGroupId = businessInfoStore.getBusinessInfo().getEveryoneGroupId();

        ItemPermission parentItemPermission = null;
        ItemPermission everyoneParentItemPermission = null;

        for (ItemPermission permission : parentItem.getPermissions()) {
            if (TextUtils.equals(permission.getPrincipalId(), principalId)) {
                parentItemPermission = permission;
            }

            // Checked independently of the principal test, so if the principal id equals the
            // everyone group id, one entry fills both variables.
            if (TextUtils.equals(permission.getPrincipalId(), everyoneGroupId)) {
                everyoneParentItemPermission = permission;
            }
        }

        // Returns false only when both were found, for example parent entries for the principal
        // and the everyone group; either one missing gives true.
        return parentItemPermission == null || everyoneParentItemPermission == null;
    }
}
