/*
 * Declares the typed fields of the list_item_contact_select layout on top of ViewDataBinding and
 * routes inflation and binding through that library rather than direct lookups. Each inflate
 * overload ends in inflateInternal with this layout's ID, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract with a protected constructor, so
 * instances are subclasses created through those calls.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemContactSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox liCsCheckbox;

  @NonNull
  public final RelativeLayout liCsContainer;

  @NonNull
  public final TextView liCsEmail;

  @NonNull
  public final RoundedImageView liCsImage;

  @NonNull
  public final TextView liCsName;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores the
   * views resolved by the subclass; the fields are final and cannot change after construction.
   */
  protected ListItemContactSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox liCsCheckbox, RelativeLayout liCsContainer, TextView liCsEmail,
      RoundedImageView liCsImage, TextView liCsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liCsCheckbox = liCsCheckbox;
    this.liCsContainer = liCsContainer;
    this.liCsEmail = liCsEmail;
    this.liCsImage = liCsImage;
    this.liCsName = liCsName;
  }

  @NonNull
  public static ListItemContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so all inflation with a parent goes through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to the library unchanged, so attaching is left to
    // inflateInternal rather than a separate addView.
    return ViewDataBinding.<ListItemContactSelectBinding>inflateInternal(inflater, R.layout.list_item_contact_select, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemContactSelectBinding>inflateInternal(inflater, R.layout.list_item_contact_select, null, false, component);
  }

  public static ListItemContactSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemContactSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which layout the view belongs to, and the result is cast
    // back to this type.
    return (ListItemContactSelectBinding)bind(component, view, R.layout.list_item_contact_select);
  }
}
