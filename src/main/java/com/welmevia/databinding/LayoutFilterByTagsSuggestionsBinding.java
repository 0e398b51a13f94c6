/*
 * Abstract data-binding holder for the tag-suggestions filter layout, exposing its tags icon and
 * its TagsSuggestionsRow. The fields are set once by the protected constructor from views a
 * concrete subclass locates. The static inflate and bind overloads all pass
 * R.layout.layout_filter_by_tags_suggestions to ViewDataBinding and fall back to DataBindingUtil's
 * default component when none is given.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsSuggestionsRow;

public abstract class LayoutFilterByTagsSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemEditorTagsIcon;

  @NonNull
  public final TagsSuggestionsRow itemSearchTagsSuggestions;

  protected LayoutFilterByTagsSuggestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemEditorTagsIcon,
      TagsSuggestionsRow itemSearchTagsSuggestions) {
    // The super call must come first; both fields are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditorTagsIcon = itemEditorTagsIcon;
    this.itemSearchTagsSuggestions = itemSearchTagsSuggestions;
  }

  @NonNull
  public static LayoutFilterByTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, via the component-taking form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFilterByTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterByTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library inflate for this layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_by_tags_suggestions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFilterByTagsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated views detached for the caller to place.
    return ViewDataBinding.<LayoutFilterByTagsSuggestionsBinding>inflateInternal(inflater, R.layout.layout_filter_by_tags_suggestions, null, false, component);
  }

  public static LayoutFilterByTagsSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterByTagsSuggestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The non-deprecated bind reaches here with the default component; the cast narrows the
    // library result to this type.
    return (LayoutFilterByTagsSuggestionsBinding)bind(component, view, R.layout.layout_filter_by_tags_suggestions);
  }
}
