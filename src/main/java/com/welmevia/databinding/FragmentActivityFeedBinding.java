/*
 * Holds typed references to the views of the fragment_activity_feed layout and offers the static
 * ways to create or recover a binding for it. The inflate overloads inflate that layout resource
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Each pair uses either the default component from DataBindingUtil or one passed in. A
 * concrete subclass resolves the views and hands them to the protected constructor, which stores
 * them in final fields that never change afterwards.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.widget.DividerAppBarLayout;
import com.welmevia.widget.recycler.FastScroller;

public abstract class FragmentActivityFeedBinding extends ViewDataBinding {
  /**
   * Nullable because only one shown variant has an app bar: FragmentActivityFeedBindingImpl passes
   * null here and for the toolbar, while FragmentActivityFeedBindingSw600dpImpl passes real views.
   * Callers must null-check both.
   */
  @Nullable
  public final DividerAppBarLayout activityFeedAppbar;

  @NonNull
  public final FastScroller activityFeedFastScroller;

  @NonNull
  public final RecyclerView activityFeedList;

  /**
   * A binding of an included layout rather than a plain view, so the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeFeedListEmptyStateBinding activityFeedListEmptyState;

  @NonNull
  public final IncludeFeedLoadingPlaceholderBinding activityFeedListLoadingState;

  @NonNull
  public final FrameLayout activityFeedRootContainer;

  @NonNull
  public final SwipeRefreshLayout activityFeedSwipeRefresh;

  @Nullable
  public final MaterialToolbar activityFeedToolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; both shown
   * subclasses pass 2, one for each included binding.
   */
  protected FragmentActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerAppBarLayout activityFeedAppbar, FastScroller activityFeedFastScroller,
      RecyclerView activityFeedList, IncludeFeedListEmptyStateBinding activityFeedListEmptyState,
      IncludeFeedLoadingPlaceholderBinding activityFeedListLoadingState,
      FrameLayout activityFeedRootContainer, SwipeRefreshLayout activityFeedSwipeRefresh,
      MaterialToolbar activityFeedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedAppbar = activityFeedAppbar;
    this.activityFeedFastScroller = activityFeedFastScroller;
    this.activityFeedList = activityFeedList;
    this.activityFeedListEmptyState = activityFeedListEmptyState;
    this.activityFeedListLoadingState = activityFeedListLoadingState;
    this.activityFeedRootContainer = activityFeedRootContainer;
    this.activityFeedSwipeRefresh = activityFeedSwipeRefresh;
    this.activityFeedToolbar = activityFeedToolbar;
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the caller only chooses the parent and whether the new view is
   * attached to it.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentActivityFeedBinding>inflateInternal(inflater, R.layout.fragment_activity_feed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and so ends up inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentActivityFeedBinding>inflateInternal(inflater, R.layout.fragment_activity_feed, null, false, bindingComponent);
  }

  public static FragmentActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is looked up by the fragment_activity_feed
   * layout id.
   */
  @Deprecated
  public static FragmentActivityFeedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentActivityFeedBinding)bind(bindingComponent, view, R.layout.fragment_activity_feed);
  }
}
