/*
 * Holds the single ShimmerFrameLayout of the include_team_loading_placeholder layout as a final
 * non-null field, set once in the protected constructor. Every static inflate and bind method
 * resolves to that layout resource. They use DataBindingUtil's default component unless a
 * component is passed explicitly. No bindable variables exist, so beyond holding the view the
 * instance has no state of its own.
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

public abstract class IncludeTeamLoadingPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout teamListLoadingPlaceholderContainer;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields watched.
   */
  protected IncludeTeamLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout teamListLoadingPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamListLoadingPlaceholderContainer = teamListLoadingPlaceholderContainer;
  }

  /**
   * The parent supplies layout params, and receives the view only when attachToRoot is true.
   */
  @NonNull
  public static IncludeTeamLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the placeholder layout and returns its binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static IncludeTeamLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTeamLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_team_loading_placeholder, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeTeamLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout params come later from whoever adds
   * the view.
   */
  @Deprecated
  @NonNull
  public static IncludeTeamLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTeamLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_team_loading_placeholder, null, false, bindingComponent);
  }

  public static IncludeTeamLoadingPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding with this layout's resource id and casts the result to this type.
   */
  @Deprecated
  public static IncludeTeamLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeTeamLoadingPlaceholderBinding)bind(bindingComponent, view, R.layout.include_team_loading_placeholder);
  }
}
