/*
 * Declares the abstract binding for the upgrade-personal screen. It holds nineteen view references
 * and a bindable view model, and leaves setViewModel, dirty tracking and click wiring to concrete
 * subclasses. Callers obtain an instance through inflate or bind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_upgrade_personal layout, and overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The view fields are final and
 * filled once by the subclass constructor, while the view model can be replaced at any time.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;
import com.welmevia.ui.upgradeaccount.UpgradeViewModel;

public abstract class ActivityUpgradePersonalBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton upAcAnnualSelector;

  @NonNull
  public final FrameLayout upAcBillingContainer;

  @NonNull
  public final RadioGroup upAcBillingTypeSelectorGroup;

  @NonNull
  public final LinearLayout upAcFeaturesContainer;

  @NonNull
  public final ImageView upAcFeaturesImage1;

  @NonNull
  public final ImageView upAcFeaturesImage2;

  @NonNull
  public final ImageView upAcFeaturesImage3;

  @NonNull
  public final TextView upAcFeaturesText1;

  @NonNull
  public final TextView upAcFeaturesText2;

  @NonNull
  public final TextView upAcFeaturesText3;

  @NonNull
  public final LinearLayout upAcFooterContainer;

  @NonNull
  public final ImageView upAcWelmeviaImage;

  @NonNull
  public final ProgressBar upAcLoadingProgress;

  @NonNull
  public final RadioButton upAcMonthlySelector;

  @NonNull
  public final MaterialButton upAcSubscribeButton;

  @NonNull
  public final RelativeLayout upAcSubscribeContainer;

  @NonNull
  public final ProgressBar upAcSubscribeProgress;

  @NonNull
  public final TextView upAcSubscribeText;

  @NonNull
  public final Toolbar upAcToolbar;

  /**
   * Written by the subclasses' setViewModel and read by getViewModel and by the subclasses' click
   * handlers, which skip the call when it is null.
   */
  @Bindable
  protected UpgradeViewModel mViewModel;

  /**
   * Views arrive in a fixed parameter order that subclasses must match by position.
   * _localFieldCount goes straight to ViewDataBinding, and the subclasses here pass 0 because they
   * observe no fields.
   */
  protected ActivityUpgradePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton upAcAnnualSelector, FrameLayout upAcBillingContainer,
      RadioGroup upAcBillingTypeSelectorGroup, LinearLayout upAcFeaturesContainer,
      ImageView upAcFeaturesImage1, ImageView upAcFeaturesImage2, ImageView upAcFeaturesImage3,
      TextView upAcFeaturesText1, TextView upAcFeaturesText2, TextView upAcFeaturesText3,
      LinearLayout upAcFooterContainer, ImageView upAcWelmeviaImage, ProgressBar upAcLoadingProgress,
      RadioButton upAcMonthlySelector, MaterialButton upAcSubscribeButton,
      RelativeLayout upAcSubscribeContainer, ProgressBar upAcSubscribeProgress,
      TextView upAcSubscribeText, Toolbar upAcToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upAcAnnualSelector = upAcAnnualSelector;
    this.upAcBillingContainer = upAcBillingContainer;
    this.upAcBillingTypeSelectorGroup = upAcBillingTypeSelectorGroup;
    this.upAcFeaturesContainer = upAcFeaturesContainer;
    this.upAcFeaturesImage1 = upAcFeaturesImage1;
    this.upAcFeaturesImage2 = upAcFeaturesImage2;
    this.upAcFeaturesImage3 = upAcFeaturesImage3;
    this.upAcFeaturesText1 = upAcFeaturesText1;
    this.upAcFeaturesText2 = upAcFeaturesText2;
    this.upAcFeaturesText3 = upAcFeaturesText3;
    this.upAcFooterContainer = upAcFooterContainer;
    this.upAcWelmeviaImage = upAcWelmeviaImage;
    this.upAcLoadingProgress = upAcLoadingProgress;
    this.upAcMonthlySelector = upAcMonthlySelector;
    this.upAcSubscribeButton = upAcSubscribeButton;
    this.upAcSubscribeContainer = upAcSubscribeContainer;
    this.upAcSubscribeProgress = upAcSubscribeProgress;
    this.upAcSubscribeText = upAcSubscribeText;
    this.upAcToolbar = upAcToolbar;
  }

  /**
   * Implementations store the model, mark it dirty, notify the property change and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

  @Nullable
  public UpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpgradePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Delegates to the four-argument overload, so all inflation with a parent takes one path using
    // the default component.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id selects the resource that is
    // inflated.
    return ViewDataBinding.<ActivityUpgradePersonalBinding>inflateInternal(inflater, R.layout.activity_upgrade_personal, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a binding with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root unattached to any parent.
    return ViewDataBinding.<ActivityUpgradePersonalBinding>inflateInternal(inflater, R.layout.activity_upgrade_personal, null, false, component);
  }

  public static ActivityUpgradePersonalBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding for this layout id, and the cast narrows
    // it to this type.
    return (ActivityUpgradePersonalBinding)bind(component, view, R.layout.activity_upgrade_personal);
  }
}
