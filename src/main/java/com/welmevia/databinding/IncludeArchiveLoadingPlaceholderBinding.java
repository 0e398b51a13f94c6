/*
 * Declares the data-binding type for the archive loading placeholder include, exposing one field:
 * its ShimmerFrameLayout container. The inflate and bind overloads pick a binding component,
 * defaulting to DataBindingUtil's, and delegate to ViewDataBinding with the
 * include_archive_loading_placeholder layout id, so all of them yield a binding for the same
 * layout.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmevia.R;

public abstract class IncludeArchiveLoadingPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout archiveListLoadingPlaceholderContainer;

  /**
   * Stores the container passed in by the subclass; the count goes unchanged to ViewDataBinding.
   */
  protected IncludeArchiveLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout archiveListLoadingPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveListLoadingPlaceholderContainer = archiveListLoadingPlaceholderContainer;
  }

  @NonNull
  public static IncludeArchiveLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only chooses the default component; inflation and optional attachment happen in the overload
    // it calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArchiveLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeArchiveLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_archive_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeArchiveLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArchiveLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned tree has no parent and no parent
    // layout params.
    return ViewDataBinding.<IncludeArchiveLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_archive_loading_placeholder, null, false, component);
  }

  public static IncludeArchiveLoadingPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeArchiveLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from include_archive_loading_placeholder.
    return (IncludeArchiveLoadingPlaceholderBinding)bind(component, view, R.layout.include_archive_loading_placeholder);
  }
}
