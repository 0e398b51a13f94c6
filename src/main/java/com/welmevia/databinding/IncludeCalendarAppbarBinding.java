/*
 * Declares the data-binding type for the calendar app bar include, holding the app bar layout, a
 * RoundedImageView filter, a title, an ImageView named itemsToToday and a toolbar as final fields.
 * The static inflate and bind methods choose a binding component, DataBindingUtil's default unless
 * one is passed, then delegate to ViewDataBinding with the include_calendar_appbar layout id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.widget.WelmeviaAppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class IncludeCalendarAppbarBinding extends ViewDataBinding {
  @NonNull
  public final WelmeviaAppBarLayout itemsAppbar;

  @NonNull
  public final RoundedImageView itemsFilter;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final ImageView itemsToToday;

  @NonNull
  public final MaterialToolbar itemsToolbar;

  /**
   * The five views arrive already resolved from the subclass and are assigned only here, so they
   * stay fixed for the binding's life.
   */
  protected IncludeCalendarAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WelmeviaAppBarLayout itemsAppbar, RoundedImageView itemsFilter, TextView itemsTitle,
      ImageView itemsToToday, MaterialToolbar itemsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsAppbar = itemsAppbar;
    this.itemsFilter = itemsFilter;
    this.itemsTitle = itemsTitle;
    this.itemsToToday = itemsToToday;
    this.itemsToolbar = itemsToolbar;
  }

  @NonNull
  public static IncludeCalendarAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component and forwards, keeping one path for inflation with a root that
    // may be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCalendarAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCalendarAppbarBinding>inflateInternal(inflater, R.layout.include_calendar_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCalendarAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCalendarAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the tree comes back unattached for a caller to add
    // later.
    return ViewDataBinding.<IncludeCalendarAppbarBinding>inflateInternal(inflater, R.layout.include_calendar_appbar, null, false, component);
  }

  public static IncludeCalendarAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCalendarAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which holds only when view was inflated from
    // include_calendar_appbar.
    return (IncludeCalendarAppbarBinding)bind(component, view, R.layout.include_calendar_appbar);
  }
}
