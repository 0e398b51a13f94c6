/*
 * MVP contract for a permissions list screen. The Presenter receives taps and level choices. The
 * View shows the sharing state, pickers and not-permitted messages, and receives the results of
 * adding, editing and removing permissions.
 */
package com.welmevia.ui.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.ui.base.BaseMvpView;
import com.welmevia.ui.base.BasePresenter;
import com.welmevia.ui.permission.add.ContactItemModel;

import java.util.List;

public interface PermissionsListContract {

    interface View extends BaseMvpView<Presenter> {

        /**
         * Level picking has separate entry points for one contact and for the everyone group.
         */
        void showPermissionSelecting(@NonNull ContactItemModel item);

        void showEveryonePermissionSelecting();

        void showAddPermissions(@Nullable Item item);

        void showSharing(List<ItemPermissionWrapper> permissions);

        void showNotShared();

        void showNotPermittedAction(String message);

        boolean showNotPermittedActionRationale(ItemAction action, Item item);

        void onPermissionAddingResult(String contactId, int permissionLevel);

        void onPermissionsEditingResult(List<ItemPermission> editedPermissions);

        void onPermissionRemoved(String principalId);

    }

    /**
     * Principals are named by string id throughout, both when a level is chosen for a contact and
     * when a permission is deleted.
     */
    interface Presenter extends BasePresenter {

        void onPermissionClicked(ItemPermissionWrapper permission);

        void onAddPermissionsClicked();

        void onPermissionLevelSelected(String contactId, int permissionLevel);

        void onDeletePermissionClicked(String principalId);

    }
}
