/*
 * Declares the create item binding. It holds a floating action menu, a nested binding for the
 * included new item menu buttons, a hint TextView with its pointer ImageView, and a plain view
 * named transitionFabNewItem. The constructor only stores these references, which the concrete
 * subclass extracts from the inflated hierarchy. The overloads without a component pass
 * DataBindingUtil's default component on. Those that take a component let ViewDataBinding inflate
 * or look up layout_create_item and build the subclass.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionMenu;

public abstract class LayoutCreateItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionMenu fabNewItem;

  /**
   * This is a binding rather than a View; the subclass keeps its pending state and lifecycle owner
   * in step with this binding's.
   */
  @NonNull
  public final IncludeMenuNewItemBinding fabNewItemButtons;

  @NonNull
  public final TextView fabNewItemHint;

  @NonNull
  public final ImageView fabNewItemHintPointer;

  /**
   * Typed only as View, so any view class placed under that id fits.
   */
  @NonNull
  public final View transitionFabNewItem;

  protected LayoutCreateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionMenu fabNewItem, IncludeMenuNewItemBinding fabNewItemButtons,
      TextView fabNewItemHint, ImageView fabNewItemHintPointer, View transitionFabNewItem) {
    // The local field count passed here is how many observed fields the subclass tracks; the
    // subclass passes 1 for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabNewItem = fabNewItem;
    this.fabNewItemButtons = fabNewItemButtons;
    this.fabNewItemHint = fabNewItemHint;
    this.fabNewItemHintPointer = fabNewItemHintPointer;
    this.transitionFabNewItem = transitionFabNewItem;
  }

  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_create_item and returns the binding built for it, typed by the explicit type
    // argument.
    return ViewDataBinding.<LayoutCreateItemBinding>inflateInternal(inflater, R.layout.layout_create_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the layout is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<LayoutCreateItemBinding>inflateInternal(inflater, R.layout.layout_create_item, null, false, component);
  }

  public static LayoutCreateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCreateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_create_item.
    return (LayoutCreateItemBinding)bind(component, view, R.layout.layout_create_item);
  }
}
