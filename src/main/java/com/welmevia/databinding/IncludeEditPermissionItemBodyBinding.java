/*
 * Gives typed access to the permission item body layout: a rounded picture, a title text and a
 * description text. Callers either inflate R.layout.include_edit_permission_item_body or bind a
 * view that already holds that layout. Every entry point ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The concrete subclass fills the three final view
 * fields through the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class IncludeEditPermissionItemBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView edPrItemDescription;

  @NonNull
  public final TextView edPrItemTitle;

  @NonNull
  public final RoundedImageView edPrPermissionPicture;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The
   * implementation in this package passes 0.
   */
  protected IncludeEditPermissionItemBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView edPrItemDescription, TextView edPrItemTitle,
      RoundedImageView edPrPermissionPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPrItemDescription = edPrItemDescription;
    this.edPrItemTitle = edPrItemTitle;
    this.edPrPermissionPicture = edPrPermissionPicture;
  }

  @NonNull
  public static IncludeEditPermissionItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so callers do not have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEditPermissionItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view. When attachToRoot is true, root also
    // receives the view as a child.
    return ViewDataBinding.<IncludeEditPermissionItemBodyBinding>inflateInternal(inflater, R.layout.include_edit_permission_item_body, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEditPermissionItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeEditPermissionItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeEditPermissionItemBodyBinding>inflateInternal(inflater, R.layout.include_edit_permission_item_body, null, false, component);
  }

  /**
   * Binds an existing view hierarchy instead of inflating a new one. The view must be the root of
   * this layout.
   */
  public static IncludeEditPermissionItemBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEditPermissionItemBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to create, which is why the
    // result can be cast to this type.
    return (IncludeEditPermissionItemBodyBinding)bind(component, view, R.layout.include_edit_permission_item_body);
  }
}
