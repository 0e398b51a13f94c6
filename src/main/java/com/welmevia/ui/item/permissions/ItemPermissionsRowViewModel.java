/*
 * Backs a data-bound row that summarises an item's sharing and opens its permission details on
 * tap. Every permission list that enters through the constructor, setItem or onPermissionsModified
 * is passed through PermissionsBelongsToPendingRemovalPrincipalsFilter before it is stored on the
 * item. That drops permissions whose principal is neither a known non-removal contact nor the
 * everyone group. Changes call notifyChange, and edits are also reported to an optional
 * OnPermissionsChangedCallback. The item and the editing flag survive state restoration through a
 * Bundle.
 */
package com.welmevia.ui.item.permissions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.welmevia.app.Injection;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.base.BaseViewModel;
import com.welmevia.ui.permission.PermissionsBelongsToPendingRemovalPrincipalsFilter;

import java.util.List;

public class ItemPermissionsRowViewModel extends BaseObservable implements BaseViewModel {

    private static final String SAVED_EXTRA_ITEM = "com.welmevia.item";
    private static final String SAVED_EXTRA_EDITING_AVAILABLE = "extra_editing_available";

    private ItemPermissionsRowView view;
    @Nullable
    private Item item;
    @Nullable
    private OnPermissionsChangedCallback permissionsChangedCallback;
    /**
     * Built once per model, so its set of allowed principal ids stays fixed for the life of this
     * model.
     */
    private PermissionsBelongsToPendingRemovalPrincipalsFilter pendingRemovalPrincipalsFilter;
    private boolean isEditingAvailable;

    public ItemPermissionsRowViewModel(@NonNull ItemPermissionsRowView view, @NonNull Item item, boolean isEditingAvailable) {
        this.pendingRemovalPrincipalsFilter = new PermissionsBelongsToPendingRemovalPrincipalsFilter(
                Injection.provideContactsRepository(),
                Injection.provideBusinessInfoStore()
        );
        this.view = view;
        this.item = item;
        // The passed item is changed in place: its permission list is replaced with the filtered
        // copy.
        this.item.setPermissions(pendingRemovalPrincipalsFilter.filter(this.item.getPermissions()));
        this.isEditingAvailable = isEditingAvailable;
    }

    @Override
    public void start() {
        notifyChange();
    }

    @Override
    @NonNull
    public Bundle onSaveState(@NonNull Bundle outState) {
        outState.putParcelable(SAVED_EXTRA_ITEM, WrapperFactory.buildForType(Item.class).wrap(item));
        outState.putBoolean(SAVED_EXTRA_EDITING_AVAILABLE, isEditingAvailable);
        return outState;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // A missing key yields true, so editing is allowed when the flag was never saved.
        isEditingAvailable = savedState.getBoolean(SAVED_EXTRA_EDITING_AVAILABLE, true);
        Parcelable item = savedState.getParcelable(SAVED_EXTRA_ITEM);
        if (item != null) {
            // The restored item is stored as it was unwrapped, without another pass through the
            // filter.
            this.item = (Item) UnwrapperFactory.buildForType(Item.class).unwrap(item);
        }
    }

    @Override
    public void stop() {
    }

    public void setCallback(@Nullable OnPermissionsChangedCallback permissionsChangedCallback) {
        this.permissionsChangedCallback = permissionsChangedCallback;
    }

    @Bindable
    @Nullable
    public Item getItem() {
        return item;
    }

    public void setItem(@NonNull Item item) {
        this.item = item;
        this.item.setPermissions(pendingRemovalPrincipalsFilter.filter(this.item.getPermissions()));
        notifyChange();
    }

    @Bindable
    public boolean getHasPermissionsBesidesOwn() {
        // False when there is no item or when the item reports that it holds only the private
        // permission.
        return item != null && !item.isPrivatePermissionOnly();
    }

    /**
     * Taps are ignored when editing is off or no item is set. A user lacking the View action on
     * the item gets the cannot-view message instead of the details screen.
     */
    public void onPermissionsClicked() {
        if (!isEditingAvailable) {
            return;
        }
        if (item == null) {
            return;
        }
        if (!item.getCurrentUserPermission().isActionPermitted(ItemAction.View)) {
            view.showCannotViewPermissionsOf(item);
            return;
        }
        view.startPermissionsDetailsScreenOf(item);
    }

    public void onPermissionsModified(List<ItemPermission> newPermissions) {
        setNewPermissions(newPermissions);
    }

    /**
     * notifyChange and the callback both run before the item's list is replaced with the filtered
     * copy, and the callback receives the unfiltered list. With no item, nothing happens.
     */
    private void setNewPermissions(List<ItemPermission> newPermissions) {
        if (item != null) {
            notifyPermissionsChanged(newPermissions);
            item.setPermissions(pendingRemovalPrincipalsFilter.filter(newPermissions));
        }
    }

    private void notifyPermissionsChanged(List<ItemPermission> newPermissions) {
        notifyChange();
        if (permissionsChangedCallback != null && item != null) {
            permissionsChangedCallback.onPermissionsChanged(item, newPermissions);
        }
    }

    public interface OnPermissionsChangedCallback {
        void onPermissionsChanged(@NonNull Item item, @NonNull List<ItemPermission> newPermissions);
    }

}
