/*
 * Declares the invite-contact screen binding: final references to eight views of
 * activity_invite_contact plus one bindable view model, with setViewModel and the rebind logic
 * left to concrete subclasses. Every static inflate and bind overload hands the same layout id to
 * the data binding library, using the default component unless one is passed. The caller gets back
 * whichever subclass the library creates for the inflated view.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welmevia.R;
import com.welmevia.ui.team.invite.InviteContactViewModel;
import com.welmevia.widget.slidingpanel.SlidingUpPanelLayout;

public abstract class ActivityInviteContactBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout acInviteContainer;

  @NonNull
  public final FrameLayout acInviteFadeContainer;

  @NonNull
  public final View acInviteFakeFocus;

  @NonNull
  public final ViewPager acInvitePager;

  @NonNull
  public final CoordinatorLayout acInviteRootContainer;

  @NonNull
  public final SlidingUpPanelLayout acInviteSlidingLayout;

  @NonNull
  public final TabLayout acInviteTabsTabs;

  @NonNull
  public final MaterialToolbar acInviteToolbar;

  /**
   * Written by subclasses in setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected InviteContactViewModel mViewModel;

  /**
   * Stores each view a subclass passes in; the component, root and _localFieldCount go on to the
   * base class.
   */
  protected ActivityInviteContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout acInviteContainer, FrameLayout acInviteFadeContainer, View acInviteFakeFocus,
      ViewPager acInvitePager, CoordinatorLayout acInviteRootContainer,
      SlidingUpPanelLayout acInviteSlidingLayout, TabLayout acInviteTabsTabs,
      MaterialToolbar acInviteToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acInviteContainer = acInviteContainer;
    this.acInviteFadeContainer = acInviteFadeContainer;
    this.acInviteFakeFocus = acInviteFakeFocus;
    this.acInvitePager = acInvitePager;
    this.acInviteRootContainer = acInviteRootContainer;
    this.acInviteSlidingLayout = acInviteSlidingLayout;
    this.acInviteTabsTabs = acInviteTabsTabs;
    this.acInviteToolbar = acInviteToolbar;
  }

  /**
   * Left to subclasses, which decide whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable InviteContactViewModel viewModel);

  @Nullable
  public InviteContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null when none has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, optionally attaching it to root, and returns the binding
    // created for the resulting view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the root-taking overload with no parent and no attachment, so the root's
    // layout_ attributes get no parent to resolve against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_contact, null, false, component);
  }

  public static ActivityInviteContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_invite_contact; the cast
    // assumes the view came from that layout.
    return (ActivityInviteContactBinding)bind(component, view, R.layout.activity_invite_contact);
  }
}
