/*
 * Abstract data-binding holder for the item-counter layout, exposing one TextView as
 * itemCounterText. The protected constructor stores the view a concrete subclass supplies. Each
 * static overload routes to ViewDataBinding with R.layout.layout_item_counter and uses
 * DataBindingUtil's default component when none is passed.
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

public abstract class LayoutItemCounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCounterText;

  protected LayoutItemCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCounterText) {
    // The library constructor runs before the final field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCounterText = itemCounterText;
  }

  @NonNull
  public static LayoutItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attach choice stay as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to the library inflate for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_counter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root leaves the inflated view detached for the caller.
    return ViewDataBinding.<LayoutItemCounterBinding>inflateInternal(inflater, R.layout.layout_item_counter, null, false, component);
  }

  public static LayoutItemCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The non-deprecated bind lands here with the default component; the cast narrows the library
    // result.
    return (LayoutItemCounterBinding)bind(component, view, R.layout.layout_item_counter);
  }
}
