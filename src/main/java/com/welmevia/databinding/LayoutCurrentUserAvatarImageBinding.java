/*
 * Declares the current user avatar binding. It holds a RoundedImageView for the picture, a
 * TextView hint for choosing an image, and one bindable boolean, avatarExists. The abstract
 * setAvatarExists is left to the concrete subclass, and getAvatarExists reads the protected field
 * that the subclass is expected to keep. The static overloads without a component pass
 * DataBindingUtil's default component on. Those that take a component let ViewDataBinding inflate
 * or look up layout_current_user_avatar_image.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutCurrentUserAvatarImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView currentUserAvatarImage;

  @NonNull
  public final TextView currentUserAvatarSelectImageHint;

  /**
   * A boolean field starts as false, so a new binding treats the avatar as absent until a setter
   * runs.
   */
  @Bindable
  protected boolean mAvatarExists;

  protected LayoutCurrentUserAvatarImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView currentUserAvatarImage,
      TextView currentUserAvatarSelectImageHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUserAvatarImage = currentUserAvatarImage;
    this.currentUserAvatarSelectImageHint = currentUserAvatarSelectImageHint;
  }

  /**
   * An implementation should write mAvatarExists, since getAvatarExists returns that field
   * directly.
   */
  public abstract void setAvatarExists(boolean avatarExists);

  public boolean getAvatarExists() {
    // Returns false if no setter has run yet.
    return mAvatarExists;
  }

  @NonNull
  public static LayoutCurrentUserAvatarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCurrentUserAvatarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_current_user_avatar_image and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<LayoutCurrentUserAvatarImageBinding>inflateInternal(inflater, R.layout.layout_current_user_avatar_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCurrentUserAvatarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the inflated layout is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCurrentUserAvatarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the layout is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<LayoutCurrentUserAvatarImageBinding>inflateInternal(inflater, R.layout.layout_current_user_avatar_image, null, false, component);
  }

  public static LayoutCurrentUserAvatarImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCurrentUserAvatarImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_current_user_avatar_image.
    return (LayoutCurrentUserAvatarImageBinding)bind(component, view, R.layout.layout_current_user_avatar_image);
  }
}
