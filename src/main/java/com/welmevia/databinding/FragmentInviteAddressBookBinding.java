/*
 * Holds final, typed references to the six views of the fragment_invite_address_book layout: an
 * allow-access button inside its container, an empty-state image and hint text, a recycler list
 * and a swipe-refresh layout. Static inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which call
 * ViewDataBinding.inflateInternal with R.layout.fragment_invite_address_book, and bind wraps an
 * existing tree in the same way. Every field is non-null and none is a nested binding, so the base
 * class tracks no nested bindings for this layout.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.R;

public abstract class FragmentInviteAddressBookBinding extends ViewDataBinding {
  /**
   * The button and its surrounding container are separate fields, so each one's visibility or
   * enabled state can be set on its own.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton frInviteAllowAccess;

  @NonNull
  public final LinearLayout frInviteAllowAccessContainer;

  @NonNull
  public final ImageView frInviteEmptyImage;

  @NonNull
  public final TextView frInviteEmptyTextHint;

  /**
   * The recycler list, kept separate from the swipe-refresh layout it sits in.
   */
  @NonNull
  public final RecyclerView frInviteRecycler;

  @NonNull
  public final SwipeRefreshLayout frInviteSwipeRefresh;

  /**
   * A subclass passes the views in this exact positional order; mixing up the order would assign
   * views to the wrong fields or fail on the casts.
   */
  protected FragmentInviteAddressBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.google.android.material.button.MaterialButton frInviteAllowAccess,
      LinearLayout frInviteAllowAccessContainer, ImageView frInviteEmptyImage,
      TextView frInviteEmptyTextHint, RecyclerView frInviteRecycler,
      SwipeRefreshLayout frInviteSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frInviteAllowAccess = frInviteAllowAccess;
    this.frInviteAllowAccessContainer = frInviteAllowAccessContainer;
    this.frInviteEmptyImage = frInviteEmptyImage;
    this.frInviteEmptyTextHint = frInviteEmptyTextHint;
    this.frInviteRecycler = frInviteRecycler;
    this.frInviteSwipeRefresh = frInviteSwipeRefresh;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static FragmentInviteAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteAddressBookBinding>inflateInternal(inflater, R.layout.fragment_invite_address_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentInviteAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteAddressBookBinding>inflateInternal(inflater, R.layout.fragment_invite_address_book, null, false, component);
  }

  /**
   * Uses the default component and wraps views already inflated from fragment_invite_address_book.
   */
  public static FragmentInviteAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteAddressBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to this layout, so the base bind must return a binding of
    // this type.
    return (FragmentInviteAddressBookBinding)bind(component, view, R.layout.fragment_invite_address_book);
  }
}
