/*
 * Abstract data-binding holder for the item-icons layout, exposing the priority and star
 * ImageViews. It declares three bindable variables: a priority Drawable and two visibility
 * booleans. Their setters are abstract, so a concrete subclass decides how a value is stored and
 * rebound. The getters here only read the protected fields that such a setter fills. The static
 * inflate and bind overloads resolve R.layout.layout_item_icons through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.welmevia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutItemIconsBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Drawable mPriorityIcon;

  @Bindable
  protected boolean mPriorityVisibility;

  @Bindable
  protected boolean mStarVisibility;

  @NonNull
  public final ImageView itemIconPriority;

  @NonNull
  public final ImageView itemIconStar;

  protected LayoutItemIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIconPriority, ImageView itemIconStar) {
    // Both ImageView fields are final and set once, after the library constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIconPriority = itemIconPriority;
    this.itemIconStar = itemIconStar;
  }

  /**
   * Abstract: storing the value and any rebind happen in the concrete subclass.
   */
  public abstract void setPriorityVisibility(boolean priorityVisibility);

  public boolean getPriorityVisibility() {
    // Reads the field directly, with no lock and no rebind.
    return this.mPriorityVisibility;
  }

  public abstract void setPriorityIcon(@Nullable Drawable priorityIcon);

  @Nullable
  public Drawable getPriorityIcon() {
    return this.mPriorityIcon;
  }

  /**
   * Abstract like the other setters; getStarVisibility reflects only what the implementation
   * stores.
   */
  public abstract void setStarVisibility(boolean starVisibility);

  public boolean getStarVisibility() {
    return this.mStarVisibility;
  }

  @NonNull
  public static LayoutItemIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach via the component-taking form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component to the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_icons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the result detached.
    return ViewDataBinding.<LayoutItemIconsBinding>inflateInternal(inflater, R.layout.layout_item_icons, null, false, component);
  }

  public static LayoutItemIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The non-deprecated bind reaches here with the default component; the cast narrows the
    // library result.
    return (LayoutItemIconsBinding)bind(component, view, R.layout.layout_item_icons);
  }
}
