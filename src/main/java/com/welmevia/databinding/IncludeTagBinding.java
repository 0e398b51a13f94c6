/*
 * View holder for the include_tag layout, a FrameLayout wrapping a TextView, plus three bindable
 * values: a title string, a background drawable and a text color. The getters read the protected
 * fields directly. The setters are abstract so the concrete binding can store the value, mark it
 * dirty and schedule a rebind. Instances come from the static inflate and bind methods, which use
 * the include_tag resource and the default component unless a component is passed.
 */
package com.welmevia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class IncludeTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagName;

  @NonNull
  public final FrameLayout tagView;

  @Bindable
  protected String mTagTitle;

  @Bindable
  protected Drawable mTagBackground;

  /**
   * A primitive int, so it reads 0 until setTagTextColor is called.
   */
  @Bindable
  protected int mTagTextColor;

  protected IncludeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagName, FrameLayout tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagName = tagName;
    this.tagView = tagView;
  }

  /**
   * Implementations must update mTagTitle and request a rebind. The getter returns what was last
   * stored, not the text currently shown.
   */
  public abstract void setTagTitle(@Nullable String tagTitle);

  @Nullable
  public String getTagTitle() {
    return mTagTitle;
  }

  public abstract void setTagBackground(@Nullable Drawable tagBackground);

  @Nullable
  public Drawable getTagBackground() {
    return mTagBackground;
  }

  public abstract void setTagTextColor(int tagTextColor);

  public int getTagTextColor() {
    return mTagTextColor;
  }

  /**
   * The parent supplies layout params, and gets the view only when attachToRoot is true.
   */
  @NonNull
  public static IncludeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates include_tag and returns its binding cast to this type. Every inflate
   * overload ends here or in the parent-less variant.
   */
  @Deprecated
  @NonNull
  public static IncludeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTagBinding>inflateInternal(inflater, R.layout.include_tag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTagBinding>inflateInternal(inflater, R.layout.include_tag, null, false, bindingComponent);
  }

  /**
   * Binds an existing view from the include_tag layout using the default component.
   */
  public static IncludeTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (IncludeTagBinding)bind(bindingComponent, view, R.layout.include_tag);
  }
}
