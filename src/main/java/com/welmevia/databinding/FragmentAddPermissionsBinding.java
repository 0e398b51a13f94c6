/*
 * Gives typed access to three views of the fragment_add_permissions layout: a RecyclerView, a
 * FrameLayout and a TextView. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated. Each
 * uses the default component from DataBindingUtil or an explicit one. A subclass resolves the
 * three views and passes them into the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;

public abstract class FragmentAddPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addPerPermissionList;

  @NonNull
  public final FrameLayout addPerSelectContacts;

  @NonNull
  public final TextView addPerSelectedContactsName;

  /**
   * Stores the views as given. The shown subclass passes 0 for _localFieldCount because nothing in
   * this layout is observed.
   */
  protected FragmentAddPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addPerPermissionList, FrameLayout addPerSelectContacts,
      TextView addPerSelectedContactsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPerPermissionList = addPerPermissionList;
    this.addPerSelectContacts = addPerSelectContacts;
    this.addPerSelectedContactsName = addPerSelectedContactsName;
  }

  @NonNull
  public static FragmentAddPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed; root and attachToRoot decide only the parent and attachment.
    return ViewDataBinding.<FragmentAddPermissionsBinding>inflateInternal(inflater, R.layout.fragment_add_permissions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns a detached root that has no container layout parameters.
    return ViewDataBinding.<FragmentAddPermissionsBinding>inflateInternal(inflater, R.layout.fragment_add_permissions, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component; the result is not annotated NonNull.
   */
  public static FragmentAddPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPermissionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks the binding up by the fragment_add_permissions layout id and casts it to this type.
    return (FragmentAddPermissionsBinding)bind(bindingComponent, view, R.layout.fragment_add_permissions);
  }
}
