/*
 * Holds typed, final references to the views of the fragment_clients layout and offers static
 * entry points that either inflate that layout or wrap a view tree already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking twin, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_clients, so the data binding library chooses the concrete subclass for the
 * current configuration. The fields are set once, in the constructor, by that subclass. Three
 * fields are nullable because the default variant passes null for them while the sw600dp variant
 * supplies real views.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.ui.project.list.ProjectSortingDropdownView;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentClientsBinding extends ViewDataBinding {
  /**
   * The default-layout subclass passes null here and the sw600dp subclass passes a view, so
   * callers must check before use.
   */
  @Nullable
  public final com.welmevia.widget.DividerAppBarLayout clientsAppbar;

  @NonNull
  public final FrameLayout clientsEmptySearchStub;

  /**
   * A nested binding for an included layout rather than a View; its own views are reached through
   * it.
   */
  @NonNull
  public final IncludeClientsEmptyStateBinding clientsEmptyState;

  @NonNull
  public final FastScroller clientsFastScroller;

  @NonNull
  public final RecyclerView clientsList;

  @NonNull
  public final IncludeClientsLoadingPlaceholderBinding clientsLoadingState;

  @NonNull
  public final RelativeLayout clientsRoot;

  /**
   * Null in the default variant and present in the sw600dp variant, like the app bar and toolbar.
   */
  @Nullable
  public final ProjectSortingDropdownView clientsSortingDropdown;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout clientsSwipeRefresh;

  @Nullable
  public final MaterialToolbar clientsToolbar;

  /**
   * Arguments are positional and must follow this exact order; each subclass casts its bindings
   * array entries in the same order. _localFieldCount is the number of observable local fields the
   * base class tracks, and both subclasses pass 2, one for each nested binding.
   */
  protected FragmentClientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welmevia.widget.DividerAppBarLayout clientsAppbar, FrameLayout clientsEmptySearchStub,
      IncludeClientsEmptyStateBinding clientsEmptyState, FastScroller clientsFastScroller,
      RecyclerView clientsList, IncludeClientsLoadingPlaceholderBinding clientsLoadingState,
      RelativeLayout clientsRoot, ProjectSortingDropdownView clientsSortingDropdown,
      ChildScrollableSwipeRefreshLayout clientsSwipeRefresh, MaterialToolbar clientsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientsAppbar = clientsAppbar;
    this.clientsEmptySearchStub = clientsEmptySearchStub;
    this.clientsEmptyState = clientsEmptyState;
    this.clientsFastScroller = clientsFastScroller;
    this.clientsList = clientsList;
    this.clientsLoadingState = clientsLoadingState;
    this.clientsRoot = clientsRoot;
    this.clientsSortingDropdown = clientsSortingDropdown;
    this.clientsSwipeRefresh = clientsSwipeRefresh;
    this.clientsToolbar = clientsToolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClientsBinding>inflateInternal(inflater, R.layout.fragment_clients, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and attachToRoot false, so the returned tree is detached and
   * carries no parent-derived layout parameters.
   */
  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClientsBinding>inflateInternal(inflater, R.layout.fragment_clients, null, false, component);
  }

  /**
   * Wraps existing views instead of inflating new ones; the cast in the overload below assumes the
   * view was inflated from fragment_clients.
   */
  public static FragmentClientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClientsBinding)bind(component, view, R.layout.fragment_clients);
  }
}
