/*
 * Declares the typed view holder for the archive row layout. It has one final field for each view
 * the layout exposes, plus seven boolean display switches that decide which parts of the row are
 * shown. The static inflate and bind methods pass the layout resource to ViewDataBinding, which
 * builds the binding object for that layout and hands it the located views. The subclass
 * implements the abstract setters, which store the flag and schedule a rebind. Callers must change
 * the flags through those setters, because writing the protected fields directly schedules
 * nothing.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsContainerRow;
import com.welmevia.widget.ProjectClientIconView;

public abstract class ListItemArchiveItemBinding extends ViewDataBinding {
  /**
   * Each field below is a view taken from the inflated row. Each is declared non-null and is
   * final, so it cannot be swapped after construction.
   */
  @NonNull
  public final TextView liIAssignee;

  @NonNull
  public final ImageView liIAssigneeIcon;

  @NonNull
  public final View liIColor;

  @NonNull
  public final TextView liIDate;

  @NonNull
  public final LinearLayout liIDateIssueAssigneeContainer;

  @NonNull
  public final TextView liIDelete;

  @NonNull
  public final View liIDivider;

  @NonNull
  public final ImageView liIIcon;

  @NonNull
  public final FrameLayout liIIcons;

  @NonNull
  public final TextView liIIssue;

  /**
   * This is the binding of the included item icons layout, not a plain view. The subclass
   * registers it as a contained binding, so its rebinds run within this row's binding pass.
   */
  @NonNull
  public final LayoutItemIconsBinding liIItemIcons;

  @NonNull
  public final ImageView liIParentItemIcon;

  @NonNull
  public final TextView liIParentItemName;

  @NonNull
  public final LinearLayout liIProjectContainer;

  @NonNull
  public final ProjectClientIconView liIProjectIcon;

  @NonNull
  public final TextView liIProjectTitle;

  @NonNull
  public final TextView liIRestore;

  @NonNull
  public final TextView liIRestoreCopy;

  @NonNull
  public final SwipeLayout liISwipe;

  @NonNull
  public final TagsContainerRow liITags;

  @NonNull
  public final View liITagsFakeClick;

  @NonNull
  public final TextView liITitle;

  @NonNull
  public final FrameLayout liITitleWithIconContainer;

  /**
   * These are plain layout views held for callers. The subclass's binding pass never changes
   * swipeListBack, swipeListFront, liISwipe or the restore and delete texts.
   */
  @NonNull
  public final LinearLayout swipeListBack;

  @NonNull
  public final FrameLayout swipeListFront;

  /**
   * These display switches back the Bindable getters. Each stays false until its setter runs, and
   * the subclass turns true into VISIBLE and false into GONE on its target views.
   */
  @Bindable
  protected boolean mShowParent;

  @Bindable
  protected boolean mShowParentItem;

  @Bindable
  protected boolean mShowParentProject;

  @Bindable
  protected boolean mShowDate;

  @Bindable
  protected boolean mShowAssignee;

  @Bindable
  protected boolean mShowIssueNumber;

  @Bindable
  protected boolean mShowTags;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observed fields to track; the subclass passes 1 for the included
   * icons binding.
   */
  protected ListItemArchiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liIAssignee, ImageView liIAssigneeIcon, View liIColor, TextView liIDate,
      LinearLayout liIDateIssueAssigneeContainer, TextView liIDelete, View liIDivider,
      ImageView liIIcon, FrameLayout liIIcons, TextView liIIssue, LayoutItemIconsBinding liIItemIcons,
      ImageView liIParentItemIcon, TextView liIParentItemName, LinearLayout liIProjectContainer,
      ProjectClientIconView liIProjectIcon, TextView liIProjectTitle, TextView liIRestore,
      TextView liIRestoreCopy, SwipeLayout liISwipe, TagsContainerRow liITags, View liITagsFakeClick,
      TextView liITitle, FrameLayout liITitleWithIconContainer, LinearLayout swipeListBack,
      FrameLayout swipeListFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liIAssignee = liIAssignee;
    this.liIAssigneeIcon = liIAssigneeIcon;
    this.liIColor = liIColor;
    this.liIDate = liIDate;
    this.liIDateIssueAssigneeContainer = liIDateIssueAssigneeContainer;
    this.liIDelete = liIDelete;
    this.liIDivider = liIDivider;
    this.liIIcon = liIIcon;
    this.liIIcons = liIIcons;
    this.liIIssue = liIIssue;
    this.liIItemIcons = liIItemIcons;
    this.liIParentItemIcon = liIParentItemIcon;
    this.liIParentItemName = liIParentItemName;
    this.liIProjectContainer = liIProjectContainer;
    this.liIProjectIcon = liIProjectIcon;
    this.liIProjectTitle = liIProjectTitle;
    this.liIRestore = liIRestore;
    this.liIRestoreCopy = liIRestoreCopy;
    this.liISwipe = liISwipe;
    this.liITags = liITags;
    this.liITagsFakeClick = liITagsFakeClick;
    this.liITitle = liITitle;
    this.liITitleWithIconContainer = liITitleWithIconContainer;
    this.swipeListBack = swipeListBack;
    this.swipeListFront = swipeListFront;
  }

  /**
   * Returns the stored flag only, so it says nothing about whether the pending rebind has reached
   * the views yet.
   */
  public boolean getShowParent() {
    return mShowParent;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the visibility change
   * lands on the next binding pass rather than inside this call.
   */
  public abstract void setShowParent(boolean showParent);

  public boolean getShowParentItem() {
    return mShowParentItem;
  }

  public abstract void setShowParentItem(boolean showParentItem);

  public boolean getShowParentProject() {
    return mShowParentProject;
  }

  public abstract void setShowParentProject(boolean showParentProject);

  public boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setShowDate(boolean showDate);

  public boolean getShowAssignee() {
    return mShowAssignee;
  }

  public abstract void setShowAssignee(boolean showAssignee);

  public boolean getShowIssueNumber() {
    return mShowIssueNumber;
  }

  public abstract void setShowIssueNumber(boolean showIssueNumber);

  public boolean getShowTags() {
    return mShowTags;
  }

  public abstract void setShowTags(boolean showTags);

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ListItemArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_archive_item and builds its binding. The cast holds
    // because the binding for that layout extends this class.
    return (ListItemArchiveItemBinding)inflateInternal(inflater, R.layout.list_item_archive_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root view has no layout parameters until something adds it to
   * a parent.
   */
  @NonNull
  public static ListItemArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArchiveItemBinding)inflateInternal(inflater, R.layout.list_item_archive_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ListItemArchiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArchiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, the same way the
    // inflate overloads cast theirs.
    return (ListItemArchiveItemBinding)bind(component, view, R.layout.list_item_archive_item);
  }
}
