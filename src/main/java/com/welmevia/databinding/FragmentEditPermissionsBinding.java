/*
 * Holds final, typed references to the fragment_edit_permissions views and offers static inflate
 * and bind entry points. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_edit_permissions. All four fields
 * are non-null, and one of them is a nested binding for an included item body rather than a View.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionButton;

public abstract class FragmentEditPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton edPrAddPermissions;

  @NonNull
  public final RecyclerView edPrPermissionList;

  @NonNull
  public final LinearLayout edPrPrivateSharing;

  /**
   * A nested binding whose views belong to the included item-body layout inside
   * edPrPrivateSharing.
   */
  @NonNull
  public final IncludeEditPermissionItemBodyBinding edPrPrivateSharingBodyContainer;

  /**
   * Arguments are positional, and the subclass casts its bindings array in this order; the shown
   * subclass passes 1 for _localFieldCount, one for the nested binding.
   */
  protected FragmentEditPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton edPrAddPermissions, RecyclerView edPrPermissionList,
      LinearLayout edPrPrivateSharing,
      IncludeEditPermissionItemBodyBinding edPrPrivateSharingBodyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPrAddPermissions = edPrAddPermissions;
    this.edPrPermissionList = edPrPermissionList;
    this.edPrPrivateSharing = edPrPrivateSharing;
    this.edPrPrivateSharingBodyContainer = edPrPrivateSharingBodyContainer;
  }

  /**
   * With attachToRoot false, root is used only to build layout parameters for the top view.
   */
  @NonNull
  public static FragmentEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPermissionsBinding>inflateInternal(inflater, R.layout.fragment_edit_permissions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentEditPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPermissionsBinding>inflateInternal(inflater, R.layout.fragment_edit_permissions, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_edit_permissions; no new views are created.
   */
  public static FragmentEditPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditPermissionsBinding)bind(component, view, R.layout.fragment_edit_permissions);
  }
}
