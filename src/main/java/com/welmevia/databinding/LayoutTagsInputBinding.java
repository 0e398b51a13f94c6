/*
 * Wraps the layout_tags_input layout and exposes its RecyclerView as a final field. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_tags_input. The bind
 * overloads attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;

public abstract class LayoutTagsInputBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tagsInputList;

  /**
   * Subclasses pass in the RecyclerView they found in the inflated hierarchy, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected LayoutTagsInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagsInputList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsInputList = tagsInputList;
  }

  @NonNull
  public static LayoutTagsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagsInputBinding>inflateInternal(inflater, R.layout.layout_tags_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTagsInputBinding>inflateInternal(inflater, R.layout.layout_tags_input, null, false, component);
  }

  public static LayoutTagsInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagsInputBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind picks the binding for the layout id given here, and the result is
    // cast to this type.
    return (LayoutTagsInputBinding)bind(component, view, R.layout.layout_tags_input);
  }
}
