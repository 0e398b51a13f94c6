/*
 * Declares the typed views of the fragment_navigation_header layout (a container, a
 * ProfileAvatarImage and a username TextView), together with a NavigationHeaderViewModel variable
 * for data binding. The constructor stores the views it receives in public final fields. Static
 * inflate and bind overloads obtain the binding through ViewDataBinding, and the versions without
 * a component argument pass DataBindingUtil.getDefaultComponent(). setViewModel is left abstract
 * for a concrete subclass.
 */
package com.welmevia.databinding;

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
import com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel;
import com.welmevia.ui.userprofile.ProfileAvatarImage;

public abstract class FragmentNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout navigationHeaderContainer;

  @NonNull
  public final ProfileAvatarImage navigationHeaderUserAvatar;

  @NonNull
  public final TextView navigationHeaderUsername;

  /**
   * Stays null until a setViewModel implementation stores a model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected NavigationHeaderViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed objects; the three views
   * are stored in the same-named fields, so they must be passed in this order.
   */
  protected FragmentNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout navigationHeaderContainer,
      ProfileAvatarImage navigationHeaderUserAvatar, TextView navigationHeaderUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.navigationHeaderUserAvatar = navigationHeaderUserAvatar;
    this.navigationHeaderUsername = navigationHeaderUsername;
  }

  /**
   * Abstract, so the storing of the model and any rebinding come from the subclass that implements
   * it.
   */
  public abstract void setViewModel(@Nullable NavigationHeaderViewModel viewModel);

  @Nullable
  public NavigationHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so any component set through DataBindingUtil applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_navigation_header under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentNavigationHeaderBinding>inflateInternal(inflater, R.layout.fragment_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentNavigationHeaderBinding>inflateInternal(inflater, R.layout.fragment_navigation_header, null, false, component);
  }

  public static FragmentNavigationHeaderBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from fragment_navigation_header, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (FragmentNavigationHeaderBinding)bind(component, view, R.layout.fragment_navigation_header);
  }
}
