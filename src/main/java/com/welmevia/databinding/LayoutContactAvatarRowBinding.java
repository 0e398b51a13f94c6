/*
 * Declares the contact avatar row binding: one RoundedImageView plus a single bindable Bitmap
 * variable named avatar. The abstract setAvatar is implemented by the concrete subclass, which
 * stores the bitmap in mAvatar and requests a rebind, and getAvatar reads that field back. The
 * static overloads without a component pass DataBindingUtil's default component on. The overloads
 * that take a component let ViewDataBinding inflate or look up layout_contact_avatar_row and build
 * the subclass.
 */
package com.welmevia.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutContactAvatarRowBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView contactAvatar;

  /**
   * Written through setAvatar in the subclass; null is allowed and is passed on unchanged to the
   * image binding.
   */
  @Bindable
  protected Bitmap mAvatar;

  protected LayoutContactAvatarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView contactAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAvatar = contactAvatar;
  }

  /**
   * An implementation must store the value in mAvatar, because getAvatar and the subclass's
   * executeBindings both read that field.
   */
  public abstract void setAvatar(@Nullable Bitmap avatar);

  @Nullable
  public Bitmap getAvatar() {
    // Returns the last value set, or null if nothing has been set yet.
    return mAvatar;
  }

  @NonNull
  public static LayoutContactAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutContactAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_contact_avatar_row and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<LayoutContactAvatarRowBinding>inflateInternal(inflater, R.layout.layout_contact_avatar_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactAvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutContactAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<LayoutContactAvatarRowBinding>inflateInternal(inflater, R.layout.layout_contact_avatar_row, null, false, component);
  }

  public static LayoutContactAvatarRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutContactAvatarRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_contact_avatar_row.
    return (LayoutContactAvatarRowBinding)bind(component, view, R.layout.layout_contact_avatar_row);
  }
}
