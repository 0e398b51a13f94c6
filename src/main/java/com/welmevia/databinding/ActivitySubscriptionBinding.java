package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;

/**
 * Abstract base for the activity_subscription layout. inflateInternal and bind pick the concrete
 * subclass, which fills these fields through the constructor.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView subActivePlan;

  @NonNull
  public final LinearLayout subActivePlanContainer;

  @NonNull
  public final ImageView subActivePlanImage;

  @NonNull
  public final MaterialButton subManageButton;

  @NonNull
  public final TextView subNotManagedLabel;

  @NonNull
  public final TextView subRenewDate;

  @NonNull
  public final LinearLayout subRenewDateContainer;

  @NonNull
  public final ImageView subRenewDateImage;

  @NonNull
  public final Button subTerminateButton;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array.
   * _localFieldCount is the number of observed variables.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subActivePlan, LinearLayout subActivePlanContainer, ImageView subActivePlanImage,
      MaterialButton subManageButton, TextView subNotManagedLabel, TextView subRenewDate,
      LinearLayout subRenewDateContainer, ImageView subRenewDateImage,
      Button subTerminateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subActivePlan = subActivePlan;
    this.subActivePlanContainer = subActivePlanContainer;
    this.subActivePlanImage = subActivePlanImage;
    this.subManageButton = subManageButton;
    this.subNotManagedLabel = subNotManagedLabel;
    this.subRenewDate = subRenewDate;
    this.subRenewDateContainer = subRenewDateContainer;
    this.subRenewDateImage = subRenewDateImage;
    this.subTerminateButton = subTerminateButton;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This information is ignored and this method is not be used even when data
   * binding is obtained and used via compatibility library.
   * @deprecated This method is deprecated and only exists not to break the builds of existing
   *      projects that use data binding via compatibility library in their XML layouts.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This information is ignored and this method is not be used even when data
   * binding is obtained and used via compatibility library.
   * @deprecated This method is deprecated and only exists not to break the builds of existing
   *      projects that use data binding via compatibility library in their XML layouts.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  /**
   * The view should be the root of a view inflated from activity_subscription. It is bound with
   * the default component.
   */
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility library is not used by the project.
   * This information is ignored and this method is not be used even when data
   * binding is obtained and used via compatibility library.
   * @deprecated This method is deprecated and only exists not to break the builds of existing
   *      projects that use data binding via compatibility library in their XML layouts.
   */
  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting a subclass of this type.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
