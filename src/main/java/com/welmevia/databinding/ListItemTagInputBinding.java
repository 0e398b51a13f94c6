/*
 * Data-binding base for the list_item_tag_input layout, which exposes a single EditText and
 * declares no bindable variables. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_tag_input, using the default
 * component when the caller gives none.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class ListItemTagInputBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from the mapped views and never reassigned.
   */
  @NonNull
  public final EditText inputTagName;

  protected ListItemTagInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTagName = inputTagName;
  }

  @NonNull
  public static ListItemTagInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTagInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass unchanged into inflation.
    return ViewDataBinding.<ListItemTagInputBinding>inflateInternal(inflater, R.layout.list_item_tag_input, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTagInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTagInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ListItemTagInputBinding>inflateInternal(inflater, R.layout.list_item_tag_input, null, false, component);
  }

  public static ListItemTagInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTagInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding the framework creates for this layout id.
    return (ListItemTagInputBinding)bind(component, view, R.layout.list_item_tag_input);
  }
}
