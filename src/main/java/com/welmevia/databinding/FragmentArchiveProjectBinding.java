/*
 * Holds typed references to the views of the fragment_archive_project layout, the two nested
 * include bindings, and an ArchiveProjectViewModel variable slot. Callers get an instance through
 * inflate, which builds the layout from R.layout.fragment_archive_project, or through bind, which
 * attaches to a view that is already inflated. Both paths go through ViewDataBinding, which
 * returns the concrete subclass. The constructor only stores the references it is given, so the
 * subclass decides which view fills each field. setViewModel is abstract, so the subclass controls
 * how the variable is recorded, while getViewModel reads the shared protected field.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.welmevia.R;
import com.welmevia.ui.archive.ArchiveProjectViewModel;
import com.welmevia.ui.item.base.ItemSortingDropdownView;
import com.welmevia.widget.DividerToolbar;
import com.welmevia.widget.recycler.FastScroller;

/**
 * Every view field is public final and assigned exactly once in the constructor, so a reference
 * never changes for the life of the binding.
 */
@SuppressWarnings("unused")
public abstract class FragmentArchiveProjectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout projectItemsAppBar;

  @NonNull
  public final View projectItemsColorStrip;

  @NonNull
  public final DonutProgress projectItemsCompletedPercentage;

  @NonNull
  public final FrameLayout projectItemsCompletedPercentageContainer;

  @NonNull
  public final ConstraintLayout projectItemsConstraint;

  @NonNull
  public final LinearLayout projectItemsContentContainer;

  @NonNull
  public final CoordinatorLayout projectItemsCoordinator;

  @NonNull
  public final TextView projectItemsDate;

  @NonNull
  public final TextView projectItemsDescription;

  /**
   * This is a nested binding rather than a View, so its own views are reached through this object.
   * The subclass forwards invalidation, lifecycle and execution calls to it.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding projectItemsEmptyState;

  @NonNull
  public final FastScroller projectItemsFastScroller;

  @NonNull
  public final LinearLayout projectItemsHeader;

  @NonNull
  public final RecyclerView projectItemsList;

  /**
   * This is the second nested binding; the subclass treats it the same way as the empty-state
   * include.
   */
  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding projectItemsLoadingState;

  @NonNull
  public final ItemSortingDropdownView projectItemsSortingDropdown;

  @NonNull
  public final SwipeRefreshLayout projectItemsSwipeRefresh;

  @NonNull
  public final TextView projectItemsTitle;

  @NonNull
  public final DividerToolbar projectItemsToolbar;

  /**
   * This container holds both included layouts: the subclass maps its slot 1 as the parent of the
   * empty-state and loading includes.
   */
  @NonNull
  public final RelativeLayout projectsItemsListContainer;

  /**
   * The field is protected so the subclass's setViewModel can write it. It stays null until a view
   * model is set.
   */
  @Bindable
  protected ArchiveProjectViewModel mViewModel;

  protected FragmentArchiveProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout projectItemsAppBar, View projectItemsColorStrip,
      DonutProgress projectItemsCompletedPercentage,
      FrameLayout projectItemsCompletedPercentageContainer,
      ConstraintLayout projectItemsConstraint, LinearLayout projectItemsContentContainer,
      CoordinatorLayout projectItemsCoordinator, TextView projectItemsDate,
      TextView projectItemsDescription, IncludeItemListEmptyStateBinding projectItemsEmptyState,
      FastScroller projectItemsFastScroller, LinearLayout projectItemsHeader,
      RecyclerView projectItemsList, IncludeItemsLoadingPlaceholderBinding projectItemsLoadingState,
      ItemSortingDropdownView projectItemsSortingDropdown,
      SwipeRefreshLayout projectItemsSwipeRefresh, TextView projectItemsTitle,
      DividerToolbar projectItemsToolbar, RelativeLayout projectsItemsListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectItemsAppBar = projectItemsAppBar;
    this.projectItemsColorStrip = projectItemsColorStrip;
    this.projectItemsCompletedPercentage = projectItemsCompletedPercentage;
    this.projectItemsCompletedPercentageContainer = projectItemsCompletedPercentageContainer;
    this.projectItemsConstraint = projectItemsConstraint;
    this.projectItemsContentContainer = projectItemsContentContainer;
    this.projectItemsCoordinator = projectItemsCoordinator;
    this.projectItemsDate = projectItemsDate;
    this.projectItemsDescription = projectItemsDescription;
    this.projectItemsEmptyState = projectItemsEmptyState;
    this.projectItemsFastScroller = projectItemsFastScroller;
    this.projectItemsHeader = projectItemsHeader;
    this.projectItemsList = projectItemsList;
    this.projectItemsLoadingState = projectItemsLoadingState;
    this.projectItemsSortingDropdown = projectItemsSortingDropdown;
    this.projectItemsSwipeRefresh = projectItemsSwipeRefresh;
    this.projectItemsTitle = projectItemsTitle;
    this.projectItemsToolbar = projectItemsToolbar;
    this.projectsItemsListContainer = projectsItemsListContainer;
  }

  /**
   * Returns null until setViewModel has been called with a value.
   */
  @Nullable
  public ArchiveProjectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ArchiveProjectViewModel viewModel);

  /**
   * This overload uses the default binding component. With attachToParent false, the parent only
   * supplies layout params and the root is not added to it.
   */
  @NonNull
  public static FragmentArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets the caller pass a specific component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveProjectBinding>inflateInternal(inflater, R.layout.fragment_archive_project, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static FragmentArchiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArchiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveProjectBinding>inflateInternal(inflater, R.layout.fragment_archive_project, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one.
   */
  public static FragmentArchiveProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass looks the binding up by layout id and returns a plain ViewDataBinding, hence
    // the cast.
    return (FragmentArchiveProjectBinding)bind(component, view, R.layout.fragment_archive_project);
  }
}
