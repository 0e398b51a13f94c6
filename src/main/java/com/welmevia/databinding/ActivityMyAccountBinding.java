/*
 * Defines the abstract binding for the activity_my_account layout. It holds final references to
 * the layout's named views, the two bindable view-model fields, and static factories that inflate
 * or bind the layout. Subclasses fill the view fields through the protected constructor and supply
 * the setters that store a view model. Callers get an instance from an inflate overload, or from
 * bind on a view already inflated from this layout, and then pass the view models in through the
 * setters.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;
import com.welmevia.ui.settings.UserPreferencesViewModel;
import com.welmevia.ui.userprofile.ProfileAvatarImage;
import com.welmevia.ui.userprofile.UserAccountViewModel;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final View fakeFocus;

  @NonNull
  public final MaterialButton policyButton;

  @NonNull
  public final ProfileAvatarImage userAccountAvatar;

  @NonNull
  public final EditText userAccountEmail;

  @NonNull
  public final TextView userAccountEmailLabel;

  @NonNull
  public final EditText userAccountLoginId;

  @NonNull
  public final TextView userAccountLoginLabel;

  @NonNull
  public final EditText userAccountName;

  @NonNull
  public final TextView userAccountNameLabel;

  @NonNull
  public final TextView userAccountType;

  @NonNull
  public final TextView userAccountTypeLabel;

  /**
   * Subclasses read this while binding; getViewModel returns whatever was last stored, and null
   * until a model is set.
   */
  @Bindable
  protected UserAccountViewModel mViewModel;

  /**
   * Kept beside mViewModel; getPrefsViewModel returns null until setPrefsViewModel has stored a
   * value.
   */
  @Bindable
  protected UserPreferencesViewModel mPrefsViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument becomes the matching
   * public final field, and the annotations require every one to be non-null.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeFocus, MaterialButton policyButton, ProfileAvatarImage userAccountAvatar,
      EditText userAccountEmail, TextView userAccountEmailLabel, EditText userAccountLoginId,
      TextView userAccountLoginLabel, EditText userAccountName, TextView userAccountNameLabel,
      TextView userAccountType, TextView userAccountTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeFocus = fakeFocus;
    this.policyButton = policyButton;
    this.userAccountAvatar = userAccountAvatar;
    this.userAccountEmail = userAccountEmail;
    this.userAccountEmailLabel = userAccountEmailLabel;
    this.userAccountLoginId = userAccountLoginId;
    this.userAccountLoginLabel = userAccountLoginLabel;
    this.userAccountName = userAccountName;
    this.userAccountNameLabel = userAccountNameLabel;
    this.userAccountType = userAccountType;
    this.userAccountTypeLabel = userAccountTypeLabel;
  }

  /**
   * Subclasses store the model in mViewModel; the getter below reads that field back.
   */
  public abstract void setViewModel(@Nullable UserAccountViewModel viewModel);

  @Nullable
  public UserAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPrefsViewModel(@Nullable UserPreferencesViewModel prefsViewModel);

  @Nullable
  public UserPreferencesViewModel getPrefsViewModel() {
    return mPrefsViewModel;
  }

  /**
   * Fills in the default component from DataBindingUtil. With attachToRoot true, the inflated
   * hierarchy is added to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the explicit type argument, so no cast is needed at the call site.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; this matches passing a null root and attachToRoot false to
   * inflateInternal.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * Binds to a view hierarchy that is already inflated from activity_my_account, using the default
   * component.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a general ViewDataBinding, which is cast to this type.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
