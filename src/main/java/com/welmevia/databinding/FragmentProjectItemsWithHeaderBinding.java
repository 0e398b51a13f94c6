/*
 * Exposes the views of the fragment_project_items_with_header layout as typed final fields. Two of
 * these fields hold bindings for included layouts (the empty state and the loading placeholder),
 * and the rest are views. It also holds a ProjectItemsViewModel in a bindable field: the subclass
 * writes it through the abstract setViewModel, and getViewModel reads it back. Static inflate and
 * bind factories pass the layout id to the ViewDataBinding helpers, which create the concrete
 * subclass that fills every field.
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

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.welmevia.R;
import com.welmevia.ui.item.base.ItemSortingDropdownView;
import com.welmevia.ui.item.fab.CreateItemFloatingMenu;
import com.welmevia.ui.project.view.ProjectItemsViewModel;
import com.welmevia.widget.DividerToolbar;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

/**
 * The class is abstract; a subclass supplies setViewModel and the mapping from inflated views to
 * fields.
 */
public abstract class FragmentProjectItemsWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout projectItemsAppBar;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View projectItemsColorStrip;

  /**
   * This field is a DonutProgress view from the circleprogress library, not a platform widget.
   */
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
   * Holds a binding for the included empty-state layout rather than a view; its views are reached
   * through that binding.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding projectItemsEmptyState;

  @NonNull
  public final CreateItemFloatingMenu projectItemsFabContainer;

  @NonNull
  public final FastScroller projectItemsFastScroller;

  @NonNull
  public final LinearLayout projectItemsHeader;

  @NonNull
  public final RecyclerView projectItemsList;

  /**
   * Also a binding for an included layout, here the loading placeholder, rather than a view.
   */
  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding projectItemsLoadingState;

  @NonNull
  public final ItemSortingDropdownView projectItemsSortingDropdown;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout projectItemsSwipeRefresh;

  @NonNull
  public final TextView projectItemsTitle;

  @NonNull
  public final DividerToolbar projectItemsToolbar;

  @NonNull
  public final RelativeLayout projectsItemsListContainer;

  @Bindable
  protected ProjectItemsViewModel mViewModel;

  /**
   * The superclass receives the component, the root and the observable slot count; each view field
   * is assigned exactly once and never changes afterwards.
   */
  protected FragmentProjectItemsWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout projectItemsAppBar, View projectItemsColorStrip,
      DonutProgress projectItemsCompletedPercentage,
      FrameLayout projectItemsCompletedPercentageContainer, ConstraintLayout projectItemsConstraint,
      LinearLayout projectItemsContentContainer, CoordinatorLayout projectItemsCoordinator,
      TextView projectItemsDate, TextView projectItemsDescription,
      IncludeItemListEmptyStateBinding projectItemsEmptyState,
      CreateItemFloatingMenu projectItemsFabContainer, FastScroller projectItemsFastScroller,
      LinearLayout projectItemsHeader, RecyclerView projectItemsList,
      IncludeItemsLoadingPlaceholderBinding projectItemsLoadingState,
      ItemSortingDropdownView projectItemsSortingDropdown,
      ChildScrollableSwipeRefreshLayout projectItemsSwipeRefresh, TextView projectItemsTitle,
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
    this.projectItemsFabContainer = projectItemsFabContainer;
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
   * Abstract, so storing the model and scheduling a rebind are left entirely to the subclass.
   */
  public abstract void setViewModel(@Nullable ProjectItemsViewModel viewModel);

  @Nullable
  public ProjectItemsViewModel getViewModel() {
    // Returns null until setViewModel has stored a model; it returns whatever the subclass last
    // stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentProjectItemsWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectItemsWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentProjectItemsWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_project_items_with_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectItemsWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectItemsWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot to the same inflateInternal call that the
    // other overload uses.
    return ViewDataBinding.<FragmentProjectItemsWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_project_items_with_header, null, false, component);
  }

  public static FragmentProjectItemsWithHeaderBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_project_items_with_header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectItemsWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a
    // FragmentProjectItemsWithHeaderBinding.
    return (FragmentProjectItemsWithHeaderBinding)bind(component, view, R.layout.fragment_project_items_with_header);
  }
}
