/*
 * Declares the data-binding type for the archive list's empty-state include: an image, its
 * RelativeLayout container and a hint text, stored as final fields set by the protected
 * constructor. The static inflate and bind methods pick a binding component and hand off to
 * ViewDataBinding, which resolves the binding object for this layout id. Overloads without a
 * component use DataBindingUtil's default one.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class IncludeArchiveListEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView archiveListEmptyImage;

  @NonNull
  public final RelativeLayout archiveListEmptyStateContainer;

  @NonNull
  public final TextView archiveListEmptyTextHint;

  /**
   * Subclasses pass the already resolved child views, and the three fields are assigned only here.
   */
  protected IncludeArchiveListEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView archiveListEmptyImage,
      RelativeLayout archiveListEmptyStateContainer, TextView archiveListEmptyTextHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveListEmptyImage = archiveListEmptyImage;
    this.archiveListEmptyStateContainer = archiveListEmptyStateContainer;
    this.archiveListEmptyTextHint = archiveListEmptyTextHint;
  }

  @NonNull
  public static IncludeArchiveListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument overload, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArchiveListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeArchiveListEmptyStateBinding>inflateInternal(inflater, R.layout.include_archive_list_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeArchiveListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeArchiveListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the attaching overload, but with a null parent and attachToRoot
    // false, so the result is a detached view tree.
    return ViewDataBinding.<IncludeArchiveListEmptyStateBinding>inflateInternal(inflater, R.layout.include_archive_list_empty_state, null, false, component);
  }

  public static IncludeArchiveListEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeArchiveListEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from include_archive_list_empty_state, the layout id
    // bind is given.
    return (IncludeArchiveListEmptyStateBinding)bind(component, view, R.layout.include_archive_list_empty_state);
  }
}
