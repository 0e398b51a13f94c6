/*
 * Holds direct references to the four named parts of layout_tags_suggestions: a RelativeLayout, a
 * plain View, a RecyclerView and a nested IncludeTagBinding for an included tag layout.
 * Construction only stores them. Inflating goes through ViewDataBinding.inflateInternal with the
 * layout id, and binding an existing view goes through ViewDataBinding's bind with the same id, so
 * both paths return whatever binding the runtime maps to that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;

public abstract class LayoutTagsSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout tagsSuggestionsCreateNewTag;

  @NonNull
  public final View tagsSuggestionsCreateTagClickHandler;

  @NonNull
  public final RecyclerView tagsSuggestionsList;

  /**
   * This is a child binding rather than a View, so the tag's own views and setters are reached
   * through it.
   */
  @NonNull
  public final IncludeTagBinding tagsSuggestionsNewTagName;

  /**
   * Each field is assigned once here and is marked non-null, so subclasses must pass every view.
   */
  protected LayoutTagsSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tagsSuggestionsCreateNewTag, View tagsSuggestionsCreateTagClickHandler,
      RecyclerView tagsSuggestionsList, IncludeTagBinding tagsSuggestionsNewTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsSuggestionsCreateNewTag = tagsSuggestionsCreateNewTag;
    this.tagsSuggestionsCreateTagClickHandler = tagsSuggestionsCreateTagClickHandler;
    this.tagsSuggestionsList = tagsSuggestionsList;
    this.tagsSuggestionsNewTagName = tagsSuggestionsNewTagName;
  }

  @NonNull
  public static LayoutTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagsSuggestionsBinding>inflateInternal(inflater, R.layout.layout_tags_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<LayoutTagsSuggestionsBinding>inflateInternal(inflater, R.layout.layout_tags_suggestions, null, false, component);
  }

  public static LayoutTagsSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagsSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTagsSuggestionsBinding)bind(component, view, R.layout.layout_tags_suggestions);
  }
}
