package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.item.search.SearchLinearLayout;

/**
 * Binding for include_search_completed_with_tags_controls. It holds one final reference per view
 * that has an id. All of them are resolved once at construction and are never reassigned.
 */
public abstract class IncludeSearchCompletedWithTagsControlsBinding extends ViewDataBinding {
  @NonNull
  public final View searchWithTagsClickHandler;

  @NonNull
  public final ImageButton searchWithTagsCloseButton;

  @NonNull
  public final EditText searchWithTagsInput;

  @NonNull
  public final SearchLinearLayout searchWithTagsInputsDirectParent;

  @NonNull
  public final RelativeLayout searchWithTagsRootParent;

  @NonNull
  public final HorizontalScrollView searchWithTagsScrollView;

  @NonNull
  public final RecyclerView searchWithTagsTagList;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the base class watches for changes.
   */
  protected IncludeSearchCompletedWithTagsControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View searchWithTagsClickHandler, ImageButton searchWithTagsCloseButton,
      EditText searchWithTagsInput, SearchLinearLayout searchWithTagsInputsDirectParent,
      RelativeLayout searchWithTagsRootParent, HorizontalScrollView searchWithTagsScrollView,
      RecyclerView searchWithTagsTagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchWithTagsClickHandler = searchWithTagsClickHandler;
    this.searchWithTagsCloseButton = searchWithTagsCloseButton;
    this.searchWithTagsInput = searchWithTagsInput;
    this.searchWithTagsInputsDirectParent = searchWithTagsInputsDirectParent;
    this.searchWithTagsRootParent = searchWithTagsRootParent;
    this.searchWithTagsScrollView = searchWithTagsScrollView;
    this.searchWithTagsTagList = searchWithTagsTagList;
  }

  /**
   * Attaches to root only when attachToRoot is true. With a null root the layout's own root layout
   * params are dropped by LayoutInflater.
   */
  @NonNull
  public static IncludeSearchCompletedWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given bindingComponent replaces the default component for this instance's binding
   * adapters.
   */
  @Deprecated
  @NonNull
  public static IncludeSearchCompletedWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeSearchCompletedWithTagsControlsBinding>inflateInternal(inflater, R.layout.include_search_completed_with_tags_controls, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as inflating with a null parent, so the result is never attached.
   */
  @NonNull
  public static IncludeSearchCompletedWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchCompletedWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeSearchCompletedWithTagsControlsBinding>inflateInternal(inflater, R.layout.include_search_completed_with_tags_controls, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a view tree inflated from this layout.
   */
  public static IncludeSearchCompletedWithTagsControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchCompletedWithTagsControlsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeSearchCompletedWithTagsControlsBinding)bind(bindingComponent, view, R.layout.include_search_completed_with_tags_controls);
  }
}
