/*
 * View side of an item's permissions row, driven by ItemPermissionsRowViewModel, which calls it to
 * open an item's permission details or to report that they cannot be viewed.
 */
package com.welmevia.ui.item.permissions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.data.model.item.Item;
import com.welmevia.ui.base.BaseMvvmView;

public interface ItemPermissionsRowView extends BaseMvvmView<ItemPermissionsRowViewModel> {

    void startPermissionsDetailsScreenOf(@NonNull Item item);

    void setPermissionsChangedCallback(@Nullable ItemPermissionsRowViewModel.OnPermissionsChangedCallback callback);

    void showCannotViewPermissionsOf(@NonNull Item item);

}
