/*
 * Declares the data-binding type for the list_item_item row: final fields hold every view with an
 * id in that layout, and nine bindable booleans decide what the row shows. Each show flag pairs an
 * abstract setter with a getter that reads the protected field, so the concrete binding returned
 * by inflate or bind decides how a flag is stored and pushed into the views. The inflate overloads
 * and bind all go through ViewDataBinding with R.layout.list_item_item, and the forms without a
 * component pass DataBindingUtil's default component. Every flag reads false until its setter
 * writes it.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsContainerRow;
import com.welmevia.widget.ItemCounterView;
import com.welmevia.widget.ProjectClientIconView;

@SuppressWarnings("unused")
public abstract class ListItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView liIAddItem;

  @NonNull
  public final TextView liIAssignee;

  @NonNull
  public final ImageView liIAssigneeIcon;

  /**
   * Typed as plain View, like liIDivider, liITagsFakeClick and swipeListFrontTransition, so only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View liIColor;

  @NonNull
  public final TextView liIComment;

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
   * Typed as a binding rather than a view, so the views inside it are reached through its own
   * fields and not through findViewById on this row.
   */
  @NonNull
  public final LayoutItemIconsBinding liIItemIcons;

  @NonNull
  public final TextView liIOpenFile;

  @NonNull
  public final ImageView liIParentItemIcon;

  @NonNull
  public final TextView liIParentItemName;

  @NonNull
  public final TextView liIPriority;

  @NonNull
  public final TextView liIPriorityIcon;

  @NonNull
  public final LinearLayout liIProjectContainer;

  @NonNull
  public final ProjectClientIconView liIProjectIcon;

  @NonNull
  public final TextView liIProjectTitle;

  @NonNull
  public final Space liISpace;

  @NonNull
  public final ItemCounterView liISubItems;

  /**
   * The swipe container is typed as the com.daimajia.swipe SwipeLayout, so its swipe methods can
   * be called on it directly; swipeListBack and swipeListFront are kept as separate fields.
   */
  @NonNull
  public final SwipeLayout liISwipe;

  @NonNull
  public final TagsContainerRow liITags;

  @NonNull
  public final View liITagsFakeClick;

  @NonNull
  public final TextView liITimeTracking;

  @NonNull
  public final TextView liITitle;

  @NonNull
  public final FrameLayout liITitleWithIconContainer;

  @NonNull
  public final LinearLayout swipeListBack;

  @NonNull
  public final FrameLayout swipeListFront;

  @NonNull
  public final View swipeListFrontTransition;

  @androidx.databinding.Bindable
  protected boolean mShowParent;

  @androidx.databinding.Bindable
  protected boolean mShowParentItem;

  @androidx.databinding.Bindable
  protected boolean mShowParentProject;

  @androidx.databinding.Bindable
  protected boolean mShowDate;

  @androidx.databinding.Bindable
  protected boolean mShowAssignee;

  @androidx.databinding.Bindable
  protected boolean mShowIssueNumber;

  @androidx.databinding.Bindable
  protected boolean mShowSubItems;

  @androidx.databinding.Bindable
  protected boolean mShowTags;

  @androidx.databinding.Bindable
  protected boolean mShowPriority;

  /**
   * Assigns each view it is handed in parameter order. Many parameters share a type, such as
   * TextView, View or FrameLayout, so the caller's argument order must match exactly: the compiler
   * would not catch two swapped text views.
   */
  protected ListItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liIAddItem, TextView liIAssignee, ImageView liIAssigneeIcon, View liIColor,
      TextView liIComment, TextView liIDate, LinearLayout liIDateIssueAssigneeContainer,
      TextView liIDelete, View liIDivider, ImageView liIIcon, FrameLayout liIIcons,
      TextView liIIssue, LayoutItemIconsBinding liIItemIcons, TextView liIOpenFile,
      ImageView liIParentItemIcon, TextView liIParentItemName, TextView liIPriority,
      TextView liIPriorityIcon, LinearLayout liIProjectContainer, ProjectClientIconView liIProjectIcon,
      TextView liIProjectTitle, Space liISpace, ItemCounterView liISubItems, SwipeLayout liISwipe,
      TagsContainerRow liITags, View liITagsFakeClick, TextView liITimeTracking, TextView liITitle,
      FrameLayout liITitleWithIconContainer, LinearLayout swipeListBack, FrameLayout swipeListFront,
      View swipeListFrontTransition) {
    super( _bindingComponent, _root, _localFieldCount);
    this.liIAddItem = liIAddItem;
    this.liIAssignee = liIAssignee;
    this.liIAssigneeIcon = liIAssigneeIcon;
    this.liIColor = liIColor;
    this.liIComment = liIComment;
    this.liIDate = liIDate;
    this.liIDateIssueAssigneeContainer = liIDateIssueAssigneeContainer;
    this.liIDelete = liIDelete;
    this.liIDivider = liIDivider;
    this.liIIcon = liIIcon;
    this.liIIcons = liIIcons;
    this.liIIssue = liIIssue;
    this.liIItemIcons = liIItemIcons;
    this.liIOpenFile = liIOpenFile;
    this.liIParentItemIcon = liIParentItemIcon;
    this.liIParentItemName = liIParentItemName;
    this.liIPriority = liIPriority;
    this.liIPriorityIcon = liIPriorityIcon;
    this.liIProjectContainer = liIProjectContainer;
    this.liIProjectIcon = liIProjectIcon;
    this.liIProjectTitle = liIProjectTitle;
    this.liISpace = liISpace;
    this.liISubItems = liISubItems;
    this.liISwipe = liISwipe;
    this.liITags = liITags;
    this.liITagsFakeClick = liITagsFakeClick;
    this.liITimeTracking = liITimeTracking;
    this.liITitle = liITitle;
    this.liITitleWithIconContainer = liITitleWithIconContainer;
    this.swipeListBack = swipeListBack;
    this.swipeListFront = swipeListFront;
    this.swipeListFrontTransition = swipeListFrontTransition;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied; getShowParent
   * returns the protected field directly and shows a new value only once the implementation writes
   * that field.
   */
  public abstract void setShowParent(boolean showParent);

  public boolean getShowParent() {
    return mShowParent;
  }

  public abstract void setShowParentItem(boolean showParentItem);

  public boolean getShowParentItem() {
    return mShowParentItem;
  }

  public abstract void setShowParentProject(boolean showParentProject);

  public boolean getShowParentProject() {
    return mShowParentProject;
  }

  public abstract void setShowDate(boolean showDate);

  public boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setShowAssignee(boolean showAssignee);

  public boolean getShowAssignee() {
    return mShowAssignee;
  }

  public abstract void setShowIssueNumber(boolean showIssueNumber);

  public boolean getShowIssueNumber() {
    return mShowIssueNumber;
  }

  public abstract void setShowSubItems(boolean showSubItems);

  public boolean getShowSubItems() {
    return mShowSubItems;
  }

  public abstract void setShowTags(boolean showTags);

  public boolean getShowTags() {
    return mShowTags;
  }

  public abstract void setShowPriority(boolean showPriority);

  public boolean getShowPriority() {
    return mShowPriority;
  }

  /**
   * The parent only supplies layout parameters unless attachToRoot is true, in which case the row
   * is also added to it.
   */
  @NonNull
  public static ListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes a binding component; the three-argument inflate reaches it with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemItemBinding>inflateInternal(inflater, R.layout.list_item_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() wherever the row
   * belongs.
   */
  @NonNull
  public static ListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ListItemItemBinding>inflateInternal(inflater, R.layout.list_item_item, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated; the cast below assumes the view came
   * from list_item_item.
   */
  public static ListItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a different layout gives a binding of another type, and this cast then throws
    // ClassCastException.
    return (ListItemItemBinding)bind(component, view, R.layout.list_item_item);
  }
}
