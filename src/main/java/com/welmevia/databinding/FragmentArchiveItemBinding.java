/*
 * Declares typed handles for each view of the archived-item layout and the view model it binds to,
 * plus static factories that inflate or bind that layout. A concrete subclass passes each view and
 * the nested icons binding through the protected constructor, which stores them unchanged in final
 * fields. The view model lives in a protected bindable field. The subclass implements
 * setViewModel, while getViewModel only returns the field.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.archive.ArchiveItemViewModel;
import com.welmevia.ui.item.itemview.preview.ItemPreviewView;
import com.welmevia.ui.item.tags.TagsContainer;

public abstract class FragmentArchiveItemBinding extends ViewDataBinding {
  @NonNull
  public final View focusView;

  @NonNull
  public final FrameLayout itemViewAssigneeContainer;

  @NonNull
  public final View itemViewAssigneeDivider;

  @NonNull
  public final View itemViewColor;

  @NonNull
  public final ConstraintLayout itemViewConstraint;

  @NonNull
  public final CoordinatorLayout itemViewCoordinator;

  @NonNull
  public final TextView itemViewDateRange;

  @NonNull
  public final TextView itemViewDescription;

  @NonNull
  public final ItemPreviewView itemViewFilePreview;

  @NonNull
  public final RecyclerView itemViewFileWithoutPreviewList;

  /**
   * The icons row is an included layout, so it is exposed as its own binding rather than as a
   * plain view.
   */
  @NonNull
  public final LayoutItemIconsBinding itemViewIcons;

  @NonNull
  public final View itemViewMainPropertiesDivider;

  @NonNull
  public final RecyclerView itemViewNonFileSubitemsWithoutPreview;

  @NonNull
  public final LinearLayout itemViewOpenFileRow;

  @NonNull
  public final FrameLayout itemViewParticipantsClick;

  @NonNull
  public final FrameLayout itemViewParticipantsContainer;

  @NonNull
  public final View itemViewParticipantsDivider;

  @NonNull
  public final FrameLayout itemViewParticipantsFakeContainer;

  @NonNull
  public final FrameLayout itemViewPermissionsContainer;

  @NonNull
  public final View itemViewPermissionsDivider;

  @NonNull
  public final View itemViewPreviewsPropertiesDivider;

  @NonNull
  public final RelativeLayout itemViewRootContainer;

  @NonNull
  public final TextView itemViewSubitemsTitle;

  @NonNull
  public final RecyclerView itemViewSubitemsWithPreviewList;

  @NonNull
  public final TagsContainer itemViewTags;

  @NonNull
  public final FrameLayout itemViewTagsContainer;

  @NonNull
  public final View itemViewTagsDivider;

  @NonNull
  public final ImageView itemViewTagsIcon;

  @NonNull
  public final TextView itemViewTitle;

  @NonNull
  public final FrameLayout itemViewTitleContainer;

  @NonNull
  public final LinearLayout itemViewTitleRow;

  /**
   * Written by the subclass's setViewModel. It stays null until a view model is set, which is why
   * the getter is nullable.
   */
  @Bindable
  protected ArchiveItemViewModel mViewModel;

  /**
   * The argument order must match the subclass's call exactly. Many arguments share the View or
   * FrameLayout type, so a swap would still compile but would store the wrong view in a field.
   */
  protected FragmentArchiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View focusView, FrameLayout itemViewAssigneeContainer, View itemViewAssigneeDivider,
      View itemViewColor, ConstraintLayout itemViewConstraint,
      CoordinatorLayout itemViewCoordinator, TextView itemViewDateRange,
      TextView itemViewDescription, ItemPreviewView itemViewFilePreview,
      RecyclerView itemViewFileWithoutPreviewList, LayoutItemIconsBinding itemViewIcons,
      View itemViewMainPropertiesDivider,
      RecyclerView itemViewNonFileSubitemsWithoutPreview, LinearLayout itemViewOpenFileRow,
      FrameLayout itemViewParticipantsClick, FrameLayout itemViewParticipantsContainer,
      View itemViewParticipantsDivider, FrameLayout itemViewParticipantsFakeContainer,
      FrameLayout itemViewPermissionsContainer, View itemViewPermissionsDivider,
      View itemViewPreviewsPropertiesDivider, RelativeLayout itemViewRootContainer,
      TextView itemViewSubitemsTitle, RecyclerView itemViewSubitemsWithPreviewList,
      TagsContainer itemViewTags, FrameLayout itemViewTagsContainer, View itemViewTagsDivider,
      ImageView itemViewTagsIcon, TextView itemViewTitle, FrameLayout itemViewTitleContainer,
      LinearLayout itemViewTitleRow) {
    // _localFieldCount is the number of observed fields the subclass tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.focusView = focusView;
    this.itemViewAssigneeContainer = itemViewAssigneeContainer;
    this.itemViewAssigneeDivider = itemViewAssigneeDivider;
    this.itemViewColor = itemViewColor;
    this.itemViewConstraint = itemViewConstraint;
    this.itemViewCoordinator = itemViewCoordinator;
    this.itemViewDateRange = itemViewDateRange;
    this.itemViewDescription = itemViewDescription;
    this.itemViewFilePreview = itemViewFilePreview;
    this.itemViewFileWithoutPreviewList = itemViewFileWithoutPreviewList;
    this.itemViewIcons = itemViewIcons;
    this.itemViewMainPropertiesDivider = itemViewMainPropertiesDivider;
    this.itemViewNonFileSubitemsWithoutPreview = itemViewNonFileSubitemsWithoutPreview;
    this.itemViewOpenFileRow = itemViewOpenFileRow;
    this.itemViewParticipantsClick = itemViewParticipantsClick;
    this.itemViewParticipantsContainer = itemViewParticipantsContainer;
    this.itemViewParticipantsDivider = itemViewParticipantsDivider;
    this.itemViewParticipantsFakeContainer = itemViewParticipantsFakeContainer;
    this.itemViewPermissionsContainer = itemViewPermissionsContainer;
    this.itemViewPermissionsDivider = itemViewPermissionsDivider;
    this.itemViewPreviewsPropertiesDivider = itemViewPreviewsPropertiesDivider;
    this.itemViewRootContainer = itemViewRootContainer;
    this.itemViewSubitemsTitle = itemViewSubitemsTitle;
    this.itemViewSubitemsWithPreviewList = itemViewSubitemsWithPreviewList;
    this.itemViewTags = itemViewTags;
    this.itemViewTagsContainer = itemViewTagsContainer;
    this.itemViewTagsDivider = itemViewTagsDivider;
    this.itemViewTagsIcon = itemViewTagsIcon;
    this.itemViewTitle = itemViewTitle;
    this.itemViewTitleContainer = itemViewTitleContainer;
    this.itemViewTitleRow = itemViewTitleRow;
  }

  /**
   * Abstract so that the concrete binding decides how the new model is stored and applied. Callers
   * may pass null.
   */
  public abstract void setViewModel(@Nullable ArchiveItemViewModel viewModel);

  @Nullable
  public ArchiveItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the deprecated overload with DataBindingUtil's default component, which is null
   * when none has been set.
   */
  @NonNull
  public static FragmentArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_archive_item and returns its binding. With attachToRoot true the view is
    // added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentArchiveItemBinding>inflateInternal(inflater, R.layout.fragment_archive_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the parent-less overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view is detached and has no
    // container layout parameters until it is added somewhere.
    return ViewDataBinding.<FragmentArchiveItemBinding>inflateInternal(inflater, R.layout.fragment_archive_item, null, false, component);
  }

  public static FragmentArchiveItemBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_archive_item. The layout id lets the
    // library pick the matching concrete binding class.
    return (FragmentArchiveItemBinding)bind(component, view, R.layout.fragment_archive_item);
  }
}
