/*
 * Declares the abstract data binding for the team member items fragment. Its public final fields
 * hold the layout's views and its two included bindings, and a subclass constructor fills them
 * exactly once. The static inflate and bind overloads all resolve to the data binding library with
 * the fragment_team_member_items layout. They use DataBindingUtil's default component unless a
 * component is passed explicitly.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.fab.CreateItemFloatingMenu;
import com.welmevia.widget.TouchyRecyclerView;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentTeamMemberItemsBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller teamMemberFastScroller;

  @NonNull
  public final IncludeItemListEmptyStateBinding teamMemberItemsEmptyState;

  @NonNull
  public final CreateItemFloatingMenu teamMemberItemsFabContainer;

  @NonNull
  public final TouchyRecyclerView teamMemberItemsList;

  @NonNull
  public final RelativeLayout teamMemberItemsListContainer;

  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding teamMemberItemsLoadingState;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout teamMemberItemsSwipeRefresh;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable local fields. The
   * implementation passes 2, one for each included binding.
   */
  protected FragmentTeamMemberItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FastScroller teamMemberFastScroller,
      IncludeItemListEmptyStateBinding teamMemberItemsEmptyState,
      CreateItemFloatingMenu teamMemberItemsFabContainer, TouchyRecyclerView teamMemberItemsList,
      RelativeLayout teamMemberItemsListContainer,
      IncludeItemsLoadingPlaceholderBinding teamMemberItemsLoadingState,
      ChildScrollableSwipeRefreshLayout teamMemberItemsSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamMemberFastScroller = teamMemberFastScroller;
    this.teamMemberItemsEmptyState = teamMemberItemsEmptyState;
    this.teamMemberItemsFabContainer = teamMemberItemsFabContainer;
    this.teamMemberItemsList = teamMemberItemsList;
    this.teamMemberItemsListContainer = teamMemberItemsListContainer;
    this.teamMemberItemsLoadingState = teamMemberItemsLoadingState;
    this.teamMemberItemsSwipeRefresh = teamMemberItemsSwipeRefresh;
  }

  @NonNull
  public static FragmentTeamMemberItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamMemberItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentTeamMemberItemsBinding>inflateInternal(inflater, R.layout.fragment_team_member_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamMemberItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamMemberItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentTeamMemberItemsBinding>inflateInternal(inflater, R.layout.fragment_team_member_items, null, false, component);
  }

  public static FragmentTeamMemberItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamMemberItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from fragment_team_member_items. The result of the
    // library's bind is cast to this type.
    return (FragmentTeamMemberItemsBinding)bind(component, view, R.layout.fragment_team_member_items);
  }
}
