/*
 * Callbacks a permissions list uses to ask its container to open the add-permissions and
 * level-selection screens, and to hand back an edited permission list.
 */
package com.welmevia.ui.permission;

import androidx.annotation.NonNull;

import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.ui.permission.add.ContactItemModel;

import java.util.List;

public interface PermissionsListContainerListener {

    void showAddPermissionsScreen(Item item);

    void onPermissionsEditingResult(List<ItemPermission> newPermissions);

    void showSelectEveryonePermissionLevel();

    void showSelectPermissionLevel(@NonNull ContactItemModel selectedContact);

}
