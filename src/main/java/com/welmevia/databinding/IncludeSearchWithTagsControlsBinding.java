/*
 * Gives typed access to the seven views of the include_search_with_tags_controls layout. The root
 * RelativeLayout holds a HorizontalScrollView, a SearchLinearLayout, a tag RecyclerView, an
 * EditText, a plain View and a close ImageButton. Instances come only from the static inflate and
 * bind methods, which use the default binding component unless one is passed. The protected
 * constructor assigns every final view field exactly once. No bindable variables are declared, so
 * the object just holds view references.
 */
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

public abstract class IncludeSearchWithTagsControlsBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, so the constructor must get all seven views, and the layout
   * must define each one.
   */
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
   * Stores the views supplied by the subclass. _localFieldCount is handed to ViewDataBinding as
   * the count of observable fields this binding tracks.
   */
  protected IncludeSearchWithTagsControlsBinding(Object _bindingComponent, View _root,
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
   * Uses the parent for layout params, and adds the view to it only when attachToRoot is true. The
   * component is DataBindingUtil's default.
   */
  @NonNull
  public static IncludeSearchWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This call and the parent-less variant below are the only places that name the layout resource.
   * inflateInternal inflates it and returns the binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static IncludeSearchWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeSearchWithTagsControlsBinding>inflateInternal(inflater, R.layout.include_search_with_tags_controls, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and no attachment, so the root has no parent layout params until a caller adds it.
   */
  @NonNull
  public static IncludeSearchWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchWithTagsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeSearchWithTagsControlsBinding>inflateInternal(inflater, R.layout.include_search_with_tags_controls, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static IncludeSearchWithTagsControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding with this layout's resource id and casts the result to this type.
   */
  @Deprecated
  public static IncludeSearchWithTagsControlsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeSearchWithTagsControlsBinding)bind(bindingComponent, view, R.layout.include_search_with_tags_controls);
  }
}
