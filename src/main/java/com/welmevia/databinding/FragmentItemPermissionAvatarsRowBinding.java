/*
 * Exposes the icon and avatar list views of fragment_item_permission_avatars_row plus a bindable
 * ItemPermissionsRowViewModel. Static factories inflate that layout or bind an existing view. A
 * subclass implements setViewModel and applies the model to the views, while getViewModel only
 * returns what was last stored, which may be null.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.itemview.followers.NonClickableRecyclerView;
import com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel;

public abstract class FragmentItemPermissionAvatarsRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPermissionsIcon;

  /**
   * Typed as NonClickableRecyclerView, so code holding this binding can use that class's members
   * without a cast.
   */
  @NonNull
  public final NonClickableRecyclerView itemPermissionsRowAvatarsList;

  @Bindable
  protected ItemPermissionsRowViewModel mViewModel;

  /**
   * Each field is assigned once from the views the subclass found in the inflated layout.
   */
  protected FragmentItemPermissionAvatarsRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemPermissionsIcon,
      NonClickableRecyclerView itemPermissionsRowAvatarsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPermissionsIcon = itemPermissionsIcon;
    this.itemPermissionsRowAvatarsList = itemPermissionsRowAvatarsList;
  }

  public abstract void setViewModel(@Nullable ItemPermissionsRowViewModel viewModel);

  @Nullable
  public ItemPermissionsRowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the overloads that take a component are the ones that call
   * inflateInternal.
   */
  @NonNull
  public static FragmentItemPermissionAvatarsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemPermissionAvatarsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemPermissionAvatarsRowBinding>inflateInternal(inflater, R.layout.fragment_item_permission_avatars_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemPermissionAvatarsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemPermissionAvatarsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemPermissionAvatarsRowBinding>inflateInternal(inflater, R.layout.fragment_item_permission_avatars_row, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentItemPermissionAvatarsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemPermissionAvatarsRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentItemPermissionAvatarsRowBinding)bind(component, view, R.layout.fragment_item_permission_avatars_row);
  }
}
