/*
 * Declares the data-binding type for the project list row. It holds ten named child views: a
 * project icon and donut progress inside a holder frame, title, priority text and icon, date, an
 * item counter with its hit-area frame, and a divider. Its static inflate and bind overloads all
 * funnel into ViewDataBinding helpers keyed by the list_item_project layout. Those helpers return
 * a concrete subclass that fills these fields. Overloads without a component supply
 * DataBindingUtil's default one.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.welmevia.R;
import com.welmevia.widget.ItemCounterView;
import com.welmevia.widget.ProjectIconView;

/**
 * Abstract, so the fields are filled only through a subclass constructor; callers obtain instances
 * from the static factories.
 */
public abstract class ListItemProjectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout liPIconProgressHolder;

  @NonNull
  public final TextView projectListItemDate;

  @NonNull
  public final View projectListItemDivider;

  @NonNull
  public final ProjectIconView projectListItemIcon;

  @NonNull
  public final ItemCounterView projectListItemItemsCount;

  @NonNull
  public final FrameLayout projectListItemItemsCountHitArea;

  @NonNull
  public final TextView projectListItemPriority;

  @NonNull
  public final TextView projectListItemPriorityIcon;

  @NonNull
  public final DonutProgress projectListItemProgress;

  @NonNull
  public final TextView projectListItemTitle;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor. The views arrive
   * already resolved and are stored exactly as passed.
   */
  protected ListItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout liPIconProgressHolder, TextView projectListItemDate, View projectListItemDivider,
      ProjectIconView projectListItemIcon, ItemCounterView projectListItemItemsCount,
      FrameLayout projectListItemItemsCountHitArea, TextView projectListItemPriority,
      TextView projectListItemPriorityIcon, DonutProgress projectListItemProgress,
      TextView projectListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liPIconProgressHolder = liPIconProgressHolder;
    this.projectListItemDate = projectListItemDate;
    this.projectListItemDivider = projectListItemDivider;
    this.projectListItemIcon = projectListItemIcon;
    this.projectListItemItemsCount = projectListItemItemsCount;
    this.projectListItemItemsCountHitArea = projectListItemItemsCountHitArea;
    this.projectListItemPriority = projectListItemPriority;
    this.projectListItemPriorityIcon = projectListItemPriorityIcon;
    this.projectListItemProgress = projectListItemProgress;
    this.projectListItemTitle = projectListItemTitle;
  }

  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_project with the given root and attach flag and returns
    // its binding. The cast expects the binding for this layout to be a ListItemProjectBinding.
    return (ListItemProjectBinding)inflateInternal(inflater, R.layout.list_item_project, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the row is returned unattached and without layout params
    // derived from a parent.
    return (ListItemProjectBinding)inflateInternal(inflater, R.layout.list_item_project, null, false, component);
  }

  public static ListItemProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ListItemProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and the layout id last, the reverse of this
    // overload's argument order. It expects a view already inflated from list_item_project.
    return (ListItemProjectBinding)bind(component, view, R.layout.list_item_project);
  }
}
