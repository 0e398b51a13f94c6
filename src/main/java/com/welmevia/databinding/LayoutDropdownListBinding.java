/*
 * Abstract data-binding holder for the dropdown list layout, exposing its ListView as
 * menuSortList. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_dropdown_list. When no component is given, DataBindingUtil's default
 * component is passed.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutDropdownListBinding extends ViewDataBinding {
  @NonNull
  public final ListView menuSortList;

  protected LayoutDropdownListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView menuSortList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once here and final, so the list reference cannot change for the life of the binding.
    this.menuSortList = menuSortList;
  }

  @NonNull
  public static LayoutDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the library inflate for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dropdown_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach false, so the result stands alone until the caller adds it to
    // a parent.
    return ViewDataBinding.<LayoutDropdownListBinding>inflateInternal(inflater, R.layout.layout_dropdown_list, null, false, component);
  }

  public static LayoutDropdownListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDropdownListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The non-deprecated bind forwards here with the default component; the cast narrows the
    // library's ViewDataBinding result to this type.
    return (LayoutDropdownListBinding)bind(component, view, R.layout.layout_dropdown_list);
  }
}
