/*
 * Abstract binding for the activity_settings layout. It exposes sixteen views as final fields and
 * holds three bindable variables: two ObservableBoolean flags and a UserPreferencesViewModel.
 * Construction takes the views in a fixed parameter order. The setters are abstract, so the
 * subclass decides how a variable reaches the views, while the getters here only return the stored
 * field. The inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with activity_settings, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welmevia.ui.settings.UserPreferencesViewModel;

import me.grantland.widget.AutofitTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AutofitTextView userAccountCompleteConfirmationLabel;

  @NonNull
  public final Switch userAccountCompleteConfirmationSwitch;

  @NonNull
  public final AutofitTextView userAccountCompleteParentWithSubitemsLabel;

  @NonNull
  public final Switch userAccountCompleteParentWithSubitemsSwitch;

  @NonNull
  public final AutofitTextView userAccountDarkThemeLabel;

  @NonNull
  public final Switch userAccountDarkThemeSwitch;

  @NonNull
  public final AutofitTextView userAccountDefaultStaticSharingTitle;

  @NonNull
  public final AutofitTextView userAccountDisplayNumericTaskCodeLabel;

  @NonNull
  public final Switch userAccountDisplayNumericTaskCodeSwitch;

  @NonNull
  public final AutofitTextView userAccountDisplayTaskPriority;

  @NonNull
  public final Switch userAccountDisplayTaskPrioritySwitch;

  @NonNull
  public final TextView userAccountSyncResults;

  @NonNull
  public final TextView userAccountSyncResultsLabel;

  @NonNull
  public final RadioButton userAccountUseLastUsedSharingChoice;

  @NonNull
  public final RadioButton userAccountUseStaticPredefinedSharingChoice;

  @NonNull
  public final LinearLayout userSharingPrefsRow;

  @Bindable
  protected ObservableBoolean mChangePriorityDisplayingAllowed;

  @Bindable
  protected ObservableBoolean mChangeThemeAllowed;

  @Bindable
  protected UserPreferencesViewModel mViewModel;

  /**
   * Each view parameter is stored in the field of the same name, so a subclass must pass the views
   * in exactly this order or fields receive the wrong views.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutofitTextView userAccountCompleteConfirmationLabel,
      Switch userAccountCompleteConfirmationSwitch,
      AutofitTextView userAccountCompleteParentWithSubitemsLabel,
      Switch userAccountCompleteParentWithSubitemsSwitch,
      AutofitTextView userAccountDarkThemeLabel, Switch userAccountDarkThemeSwitch,
      AutofitTextView userAccountDefaultStaticSharingTitle,
      AutofitTextView userAccountDisplayNumericTaskCodeLabel,
      Switch userAccountDisplayNumericTaskCodeSwitch,
      AutofitTextView userAccountDisplayTaskPriority, Switch userAccountDisplayTaskPrioritySwitch,
      TextView userAccountSyncResults, TextView userAccountSyncResultsLabel,
      RadioButton userAccountUseLastUsedSharingChoice,
      RadioButton userAccountUseStaticPredefinedSharingChoice, LinearLayout userSharingPrefsRow) {
    // _localFieldCount sizes the base class table of observable slots that a subclass registers
    // its variables in.
    super(_bindingComponent, _root, _localFieldCount);
    this.userAccountCompleteConfirmationLabel = userAccountCompleteConfirmationLabel;
    this.userAccountCompleteConfirmationSwitch = userAccountCompleteConfirmationSwitch;
    this.userAccountCompleteParentWithSubitemsLabel = userAccountCompleteParentWithSubitemsLabel;
    this.userAccountCompleteParentWithSubitemsSwitch = userAccountCompleteParentWithSubitemsSwitch;
    this.userAccountDarkThemeLabel = userAccountDarkThemeLabel;
    this.userAccountDarkThemeSwitch = userAccountDarkThemeSwitch;
    this.userAccountDefaultStaticSharingTitle = userAccountDefaultStaticSharingTitle;
    this.userAccountDisplayNumericTaskCodeLabel = userAccountDisplayNumericTaskCodeLabel;
    this.userAccountDisplayNumericTaskCodeSwitch = userAccountDisplayNumericTaskCodeSwitch;
    this.userAccountDisplayTaskPriority = userAccountDisplayTaskPriority;
    this.userAccountDisplayTaskPrioritySwitch = userAccountDisplayTaskPrioritySwitch;
    this.userAccountSyncResults = userAccountSyncResults;
    this.userAccountSyncResultsLabel = userAccountSyncResultsLabel;
    this.userAccountUseLastUsedSharingChoice = userAccountUseLastUsedSharingChoice;
    this.userAccountUseStaticPredefinedSharingChoice = userAccountUseStaticPredefinedSharingChoice;
    this.userSharingPrefsRow = userSharingPrefsRow;
  }

  /**
   * Abstract so that the subclass can register the observable and mark its bindings dirty as well
   * as store it.
   */
  public abstract void setChangePriorityDisplayingAllowed(
      @Nullable ObservableBoolean changePriorityDisplayingAllowed);

  @Nullable
  public ObservableBoolean getChangePriorityDisplayingAllowed() {
    return mChangePriorityDisplayingAllowed;
  }

  public abstract void setChangeThemeAllowed(@Nullable ObservableBoolean changeThemeAllowed);

  @Nullable
  public ObservableBoolean getChangeThemeAllowed() {
    return mChangeThemeAllowed;
  }

  public abstract void setViewModel(@Nullable UserPreferencesViewModel viewModel);

  @Nullable
  public UserPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without a ViewGroup, so layout parameters from the
    // layout are not applied until the caller attaches it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_settings for the returned binding to be this type;
    // otherwise the cast can fail.
    return (ActivitySettingsBinding)bind(component, view, com.welmevia.R.layout.activity_settings);
  }
}
