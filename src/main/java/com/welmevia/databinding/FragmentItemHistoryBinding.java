/*
 * Declares typed references to the views of the fragment_item_history layout and two bindable
 * alpha values. It also offers static factories that either inflate that layout or bind a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_item_history layout id. The object they return is a concrete subclass whose constructor
 * fills these final fields. The alpha setters are abstract, so the subclass decides how a new
 * ObservableFloat is observed and pushed to the views. The getters here only return the value last
 * stored.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.widget.swiperefresh.AppSwipeRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentItemHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so one binding instance always
   * refers to the same view objects.
   */
  @NonNull
  public final Guideline guidePeekHeight;

  @NonNull
  public final ImageView historyCollapseArrow;

  @NonNull
  public final View historyExpand;

  @NonNull
  public final View historyHeaderShadow;

  @NonNull
  public final RelativeLayout historyLastCommentContainer;

  @NonNull
  public final TextView historyLastCommentDate;

  @NonNull
  public final LinearLayout historyLastCommentHeader;

  @NonNull
  public final RoundedImageView historyLastCommentSenderIcon;

  @NonNull
  public final TextView historyLastCommentSenderMessage;

  @NonNull
  public final TextView historyLastCommentSenderName;

  @NonNull
  public final TextView historyLastCommentStub;

  @NonNull
  public final ConstraintLayout historySheet;

  @NonNull
  public final LinearLayout itemHistoryEmptyContainer;

  @NonNull
  public final ImageView itemHistoryEmptyImage;

  @NonNull
  public final TextView itemHistoryEmptyTextHint;

  @NonNull
  public final RecyclerView itemHistoryList;

  /**
   * The loading placeholder is an included layout, so it is exposed as its own binding rather than
   * as a View, and its views are reached through that nested binding.
   */
  @NonNull
  public final IncludeHistoryLoadingPlaceholderBinding itemHistoryLoadingContainer;

  @NonNull
  public final AppSwipeRefreshLayout itemHistorySwipeRefresh;

  /**
   * Stores the ObservableFloat itself rather than its float, so later set() calls on the same
   * object can reach the views without calling the setter again; null is allowed.
   */
  @Bindable
  protected ObservableFloat mHeaderAlpha;

  @Bindable
  protected ObservableFloat mDescriptionAlpha;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes in the view objects it found in the inflated hierarchy.
   */
  protected FragmentItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidePeekHeight, ImageView historyCollapseArrow, View historyExpand,
      View historyHeaderShadow, RelativeLayout historyLastCommentContainer,
      TextView historyLastCommentDate, LinearLayout historyLastCommentHeader,
      RoundedImageView historyLastCommentSenderIcon, TextView historyLastCommentSenderMessage,
      TextView historyLastCommentSenderName, TextView historyLastCommentStub,
      ConstraintLayout historySheet, LinearLayout itemHistoryEmptyContainer,
      ImageView itemHistoryEmptyImage, TextView itemHistoryEmptyTextHint,
      RecyclerView itemHistoryList,
      IncludeHistoryLoadingPlaceholderBinding itemHistoryLoadingContainer,
      AppSwipeRefreshLayout itemHistorySwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePeekHeight = guidePeekHeight;
    this.historyCollapseArrow = historyCollapseArrow;
    this.historyExpand = historyExpand;
    this.historyHeaderShadow = historyHeaderShadow;
    this.historyLastCommentContainer = historyLastCommentContainer;
    this.historyLastCommentDate = historyLastCommentDate;
    this.historyLastCommentHeader = historyLastCommentHeader;
    this.historyLastCommentSenderIcon = historyLastCommentSenderIcon;
    this.historyLastCommentSenderMessage = historyLastCommentSenderMessage;
    this.historyLastCommentSenderName = historyLastCommentSenderName;
    this.historyLastCommentStub = historyLastCommentStub;
    this.historySheet = historySheet;
    this.itemHistoryEmptyContainer = itemHistoryEmptyContainer;
    this.itemHistoryEmptyImage = itemHistoryEmptyImage;
    this.itemHistoryEmptyTextHint = itemHistoryEmptyTextHint;
    this.itemHistoryList = itemHistoryList;
    this.itemHistoryLoadingContainer = itemHistoryLoadingContainer;
    this.itemHistorySwipeRefresh = itemHistorySwipeRefresh;
  }

  /**
   * The subclass stores the value in mHeaderAlpha and schedules a rebind, which is why there is no
   * body here.
   */
  public abstract void setHeaderAlpha(@Nullable ObservableFloat headerAlpha);

  @Nullable
  public ObservableFloat getHeaderAlpha() {
    return mHeaderAlpha;
  }

  public abstract void setDescriptionAlpha(@Nullable ObservableFloat descriptionAlpha);

  @Nullable
  public ObservableFloat getDescriptionAlpha() {
    return mDescriptionAlpha;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemHistoryBinding>inflateInternal(inflater, R.layout.fragment_item_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the component overload passes null and
   * false.
   */
  @NonNull
  public static FragmentItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemHistoryBinding>inflateInternal(inflater, R.layout.fragment_item_history, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_item_history instead of inflating a new
   * one.
   */
  public static FragmentItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemHistoryBinding)bind(component, view, R.layout.fragment_item_history);
  }
}
