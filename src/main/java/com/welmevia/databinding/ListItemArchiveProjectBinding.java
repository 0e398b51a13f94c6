/*
 * Declares the typed view holder for the archive project row layout, exposing eleven located views
 * as final fields with no bindable variables and no abstract setters. Its static inflate and bind
 * methods pass list_item_archive_project to ViewDataBinding, which builds the binding object for
 * that layout.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.welmevia.R;
import com.welmevia.widget.ProjectIconView;

public abstract class ListItemArchiveProjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView liIDelete;

  @NonNull
  public final View liIDivider;

  @NonNull
  public final TextView liIRestore;

  @NonNull
  public final TextView liIRestoreCopy;

  @NonNull
  public final SwipeLayout liISwipe;

  @NonNull
  public final FrameLayout liPIconProgressHolder;

  @NonNull
  public final TextView projectListItemDate;

  @NonNull
  public final ProjectIconView projectListItemIcon;

  @NonNull
  public final TextView projectListItemTitle;

  @NonNull
  public final LinearLayout swipeListBack;

  @NonNull
  public final FrameLayout swipeListFront;

  /**
   * Only stores the views handed in; _localFieldCount sizes the table of observed fields in
   * ViewDataBinding.
   */
  protected ListItemArchiveProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liIDelete, View liIDivider, TextView liIRestore, TextView liIRestoreCopy,
      SwipeLayout liISwipe, FrameLayout liPIconProgressHolder, TextView projectListItemDate,
      ProjectIconView projectListItemIcon, TextView projectListItemTitle,
      LinearLayout swipeListBack, FrameLayout swipeListFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liIDelete = liIDelete;
    this.liIDivider = liIDivider;
    this.liIRestore = liIRestore;
    this.liIRestoreCopy = liIRestoreCopy;
    this.liISwipe = liISwipe;
    this.liPIconProgressHolder = liPIconProgressHolder;
    this.projectListItemDate = projectListItemDate;
    this.projectListItemIcon = projectListItemIcon;
    this.projectListItemTitle = projectListItemTitle;
    this.swipeListBack = swipeListBack;
    this.swipeListFront = swipeListFront;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the row is added to root, as
   * with LayoutInflater.
   */
  @NonNull
  public static ListItemArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for list_item_archive_project extending this class.
    return (ListItemArchiveProjectBinding)inflateInternal(inflater, R.layout.list_item_archive_project, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root has no layout parameters until something adds it to a
   * parent.
   */
  @NonNull
  public static ListItemArchiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArchiveProjectBinding)inflateInternal(inflater, R.layout.list_item_archive_project, null, false, component);
  }

  /**
   * Binds an already inflated project row instead of inflating a new one.
   */
  public static ListItemArchiveProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArchiveProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads, so bind and inflate yield the same binding
    // type.
    return (ListItemArchiveProjectBinding)bind(component, view, R.layout.list_item_archive_project);
  }
}
