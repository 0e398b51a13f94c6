/*
 * Data-binding base for the list_item_tag layout, holding the nested IncludeTagBinding and a
 * bindable tag string. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.list_item_tag. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses must supply setTag, which stores the value and
 * schedules a rebind.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class ListItemTagBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTagBinding includeTag;

  @Bindable
  protected String mTag;

  protected ListItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTagBinding includeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTag = includeTag;
  }

  @Nullable
  public String getTag() {
    return mTag;
  }

  public abstract void setTag(@Nullable String tag);

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go straight to the inflation, so a null root with
    // attachToRoot false gives a detached view.
    return ViewDataBinding.<ListItemTagBinding>inflateInternal(inflater, R.layout.list_item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTagBinding>inflateInternal(inflater, R.layout.list_item_tag, null, false, component);
  }

  public static ListItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a general ViewDataBinding for this layout id, so it is cast
    // back to this type.
    return (ListItemTagBinding)bind(component, view, R.layout.list_item_tag);
  }
}
