/*
 * Declares typed references to the views of the fragment_item_view layout, together with an
 * ItemViewViewModel variable for data binding. The constructor receives every view already looked
 * up and stores each one in a public final field, so callers reach the views directly without
 * findViewById. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a view that already
 * exists; the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, so the way the model is stored and applied lives in a concrete
 * subclass.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.item.itemview.ItemViewFloatingMenu;
import com.welmevia.ui.item.itemview.ItemViewViewModel;
import com.welmevia.ui.item.itemview.preview.ItemPreviewView;
import com.welmevia.ui.item.tags.TagsContainer;

public abstract class FragmentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View focusView;

  @NonNull
  public final FrameLayout itemViewAssigneeContainer;

  @NonNull
  public final View itemViewAssigneeDivider;

  @NonNull
  public final View itemViewBackground;

  @NonNull
  public final View itemViewColor;

  @NonNull
  public final LinearLayout itemViewCommentContainer;

  @NonNull
  public final AppCompatImageView itemViewCommentSend;

  @NonNull
  public final View itemViewCommentStatus;

  @NonNull
  public final ConstraintLayout itemViewConstraint;

  @NonNull
  public final CoordinatorLayout itemViewCoordinator;

  @NonNull
  public final TextView itemViewDateRange;

  @NonNull
  public final TextView itemViewDescription;

  @NonNull
  public final EditText itemViewEditComment;

  @NonNull
  public final ItemViewFloatingMenu itemViewFabMenu;

  @NonNull
  public final ItemPreviewView itemViewFilePreview;

  @NonNull
  public final RecyclerView itemViewFileWithoutPreviewList;

  /**
   * Unlike the other fields this is a nested binding object for an included layout, not a view, so
   * the included views are reached through it.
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

  @Bindable
  protected ItemViewViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observed objects;
   * every other argument is stored unchanged in the public final field of the same name, so
   * callers must pass the views in exactly this order.
   */
  protected FragmentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View focusView, FrameLayout itemViewAssigneeContainer, View itemViewAssigneeDivider,
      View itemViewBackground, View itemViewColor, LinearLayout itemViewCommentContainer,
      AppCompatImageView itemViewCommentSend, View itemViewCommentStatus,
      ConstraintLayout itemViewConstraint, CoordinatorLayout itemViewCoordinator,
      TextView itemViewDateRange, TextView itemViewDescription, EditText itemViewEditComment,
      ItemViewFloatingMenu itemViewFabMenu, ItemPreviewView itemViewFilePreview,
      RecyclerView itemViewFileWithoutPreviewList, LayoutItemIconsBinding itemViewIcons,
      View itemViewMainPropertiesDivider, RecyclerView itemViewNonFileSubitemsWithoutPreview,
      LinearLayout itemViewOpenFileRow, FrameLayout itemViewParticipantsClick,
      FrameLayout itemViewParticipantsContainer, View itemViewParticipantsDivider,
      FrameLayout itemViewParticipantsFakeContainer, FrameLayout itemViewPermissionsContainer,
      View itemViewPermissionsDivider, View itemViewPreviewsPropertiesDivider,
      RelativeLayout itemViewRootContainer, TextView itemViewSubitemsTitle,
      RecyclerView itemViewSubitemsWithPreviewList, TagsContainer itemViewTags,
      FrameLayout itemViewTagsContainer, View itemViewTagsDivider, ImageView itemViewTagsIcon,
      TextView itemViewTitle, FrameLayout itemViewTitleContainer, LinearLayout itemViewTitleRow) {
    // Java requires the superclass constructor to run before any field is assigned;
    // ViewDataBinding prepares the root view and the observed-object count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.focusView = focusView;
    this.itemViewAssigneeContainer = itemViewAssigneeContainer;
    this.itemViewAssigneeDivider = itemViewAssigneeDivider;
    this.itemViewBackground = itemViewBackground;
    this.itemViewColor = itemViewColor;
    this.itemViewCommentContainer = itemViewCommentContainer;
    this.itemViewCommentSend = itemViewCommentSend;
    this.itemViewCommentStatus = itemViewCommentStatus;
    this.itemViewConstraint = itemViewConstraint;
    this.itemViewCoordinator = itemViewCoordinator;
    this.itemViewDateRange = itemViewDateRange;
    this.itemViewDescription = itemViewDescription;
    this.itemViewEditComment = itemViewEditComment;
    this.itemViewFabMenu = itemViewFabMenu;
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
   * Abstract: getViewModel only returns mViewModel, so the model it reports is whatever an
   * implementation of this method stored there.
   */
  public abstract void setViewModel(@Nullable ItemViewViewModel viewModel);

  @Nullable
  public ItemViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent that DataBindingUtil holds, so any component
    // set there applies to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_item_view; as with LayoutInflater, when attachToRoot is false
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentItemViewBinding>inflateInternal(inflater, R.layout.fragment_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentItemViewBinding>inflateInternal(inflater, R.layout.fragment_item_view, null, false, component);
  }

  public static FragmentItemViewBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_item_view; uses the default component like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (FragmentItemViewBinding)bind(component, view, R.layout.fragment_item_view);
  }
}
