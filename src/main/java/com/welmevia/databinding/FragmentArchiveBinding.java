/*
 * Declares the view handles for the archive fragment layout and the static factories that inflate
 * or bind it. The two included layouts are exposed as nested bindings, while the list, fast
 * scroller and swipe-refresh view are plain views. A concrete subclass supplies all of them
 * through the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.R;
import com.welmevia.widget.recycler.FastScroller;

public abstract class FragmentArchiveBinding extends ViewDataBinding {
  @NonNull
  public final IncludeArchiveListEmptyStateBinding archiveEmptyState;

  @NonNull
  public final FastScroller archiveFastScroller;

  @NonNull
  public final RecyclerView archiveList;

  @NonNull
  public final IncludeArchiveLoadingPlaceholderBinding archiveLoadingState;

  @NonNull
  public final SwipeRefreshLayout archiveSwipeRefresh;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored unchanged in the final fields.
   */
  protected FragmentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeArchiveListEmptyStateBinding archiveEmptyState, FastScroller archiveFastScroller,
      RecyclerView archiveList, IncludeArchiveLoadingPlaceholderBinding archiveLoadingState,
      SwipeRefreshLayout archiveSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveEmptyState = archiveEmptyState;
    this.archiveFastScroller = archiveFastScroller;
    this.archiveList = archiveList;
    this.archiveLoadingState = archiveLoadingState;
    this.archiveSwipeRefresh = archiveSwipeRefresh;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating one. The cast assumes the view was inflated
   * from fragment_archive.
   */
  public static FragmentArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArchiveBinding)bind(component, view, R.layout.fragment_archive);
  }
}
