/*
 * Abstract base for the projects layout binding. It holds final references to the swipe-refresh
 * root, the list, the fast scroller, the search stub, the RelativeLayout and the two included
 * bindings. Static inflate and bind methods pass their work to ViewDataBinding for
 * R.layout.fragment_projects. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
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

import com.welmevia.R;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout projectsEmptySearchStub;

  @NonNull
  public final IncludeProjectsEmptyStateBinding projectsEmptyState;

  @NonNull
  public final FastScroller projectsFastScroller;

  @NonNull
  public final RecyclerView projectsList;

  @NonNull
  public final IncludeProjectsLoadingPlaceholderBinding projectsLoadingState;

  @NonNull
  public final RelativeLayout projectsRoot;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout projectsSwipeRefresh;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   * FragmentProjectsBindingImpl passes 2, one for each include.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout projectsEmptySearchStub, IncludeProjectsEmptyStateBinding projectsEmptyState,
      FastScroller projectsFastScroller, RecyclerView projectsList,
      IncludeProjectsLoadingPlaceholderBinding projectsLoadingState, RelativeLayout projectsRoot,
      ChildScrollableSwipeRefreshLayout projectsSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectsEmptySearchStub = projectsEmptySearchStub;
    this.projectsEmptyState = projectsEmptyState;
    this.projectsFastScroller = projectsFastScroller;
    this.projectsList = projectsList;
    this.projectsLoadingState = projectsLoadingState;
    this.projectsRoot = projectsRoot;
    this.projectsSwipeRefresh = projectsSwipeRefresh;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_projects under root, attaches it only if attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated without a parent and nothing is
    // attached.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, null, false, component);
  }

  public static FragmentProjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind finds the binding for this view and layout id, and the result is cast
    // to this type.
    return (FragmentProjectsBinding)bind(component, view, R.layout.fragment_projects);
  }
}
