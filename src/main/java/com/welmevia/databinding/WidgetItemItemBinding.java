/*
 * Gives typed, non-null access to the views of the widget_item_item layout, whose root is a
 * LinearLayout. Callers get an instance only through the static inflate methods or bind. inflate
 * builds the view tree from the layout resource and hands its root to bind, which looks up each
 * required child by ID and passes them all to the private constructor. If any ID cannot be found
 * under the root, bind stops at that ID and throws instead of returning a partly filled binding.
 * The instance holds no other state: its fields are fixed at construction and refer to views
 * inside the inflated tree.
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
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class WidgetItemItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes the same object again as wiIRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wiIAssignee;

  @NonNull
  public final ImageView wiIAssigneeIcon;

  @NonNull
  public final ImageView wiIColor;

  @NonNull
  public final FrameLayout wiIContent;

  @NonNull
  public final TextView wiIDate;

  @NonNull
  public final LinearLayout wiIDateIssueAssigneeContainer;

  @NonNull
  public final ImageView wiIIconPriority;

  @NonNull
  public final ImageView wiIIconStar;

  @NonNull
  public final ImageView wiIIconType;

  @NonNull
  public final LinearLayout wiIIcons;

  @NonNull
  public final TextView wiIIssue;

  @NonNull
  public final ImageView wiIParentItemIcon;

  @NonNull
  public final TextView wiIParentItemName;

  @NonNull
  public final LinearLayout wiIProjectContainer;

  @NonNull
  public final ImageView wiIProjectIcon;

  @NonNull
  public final TextView wiIProjectTitle;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout wiIRow;

  @NonNull
  public final TextView wiISubItems;

  @NonNull
  public final LinearLayout wiITags;

  @NonNull
  public final TextView wiITitle;

  @NonNull
  public final FrameLayout wiITitleWithIconContainer;

  /**
   * Private so that every instance comes from bind, which has already null-checked each looked-up
   * view; the constructor only stores them.
   */
  private WidgetItemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView wiIAssignee,
      @NonNull ImageView wiIAssigneeIcon, @NonNull ImageView wiIColor,
      @NonNull FrameLayout wiIContent, @NonNull TextView wiIDate,
      @NonNull LinearLayout wiIDateIssueAssigneeContainer, @NonNull ImageView wiIIconPriority,
      @NonNull ImageView wiIIconStar, @NonNull ImageView wiIIconType,
      @NonNull LinearLayout wiIIcons, @NonNull TextView wiIIssue,
      @NonNull ImageView wiIParentItemIcon, @NonNull TextView wiIParentItemName,
      @NonNull LinearLayout wiIProjectContainer, @NonNull ImageView wiIProjectIcon,
      @NonNull TextView wiIProjectTitle, @NonNull LinearLayout wiIRow, @NonNull TextView wiISubItems,
      @NonNull LinearLayout wiITags, @NonNull TextView wiITitle,
      @NonNull FrameLayout wiITitleWithIconContainer) {
    this.rootView = rootView;
    this.wiIAssignee = wiIAssignee;
    this.wiIAssigneeIcon = wiIAssigneeIcon;
    this.wiIColor = wiIColor;
    this.wiIContent = wiIContent;
    this.wiIDate = wiIDate;
    this.wiIDateIssueAssigneeContainer = wiIDateIssueAssigneeContainer;
    this.wiIIconPriority = wiIIconPriority;
    this.wiIIconStar = wiIIconStar;
    this.wiIIconType = wiIIconType;
    this.wiIIcons = wiIIcons;
    this.wiIIssue = wiIIssue;
    this.wiIParentItemIcon = wiIParentItemIcon;
    this.wiIParentItemName = wiIParentItemName;
    this.wiIProjectContainer = wiIProjectContainer;
    this.wiIProjectIcon = wiIProjectIcon;
    this.wiIProjectTitle = wiIProjectTitle;
    this.wiIRow = wiIRow;
    this.wiISubItems = wiISubItems;
    this.wiITags = wiITags;
    this.wiITitle = wiITitle;
    this.wiITitleWithIconContainer = wiITitleWithIconContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so
    // callers must add it to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root suited to that parent.
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_item_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and control reaches
    // the return inside it only when every lookup succeeds. Lookups run in a fixed order, so if
    // several IDs are absent, the first one in this sequence is the one reported.
    missingId: {
      id = R.id.wi_i_assignee;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // variable's type. A view with this ID but an incompatible class therefore fails with a
      // ClassCastException rather than the missing-view exception.
      TextView wiIAssignee = rootView.findViewById(id);
      if (wiIAssignee == null) {
        break missingId;
      }

      id = R.id.wi_i_assignee_icon;
      ImageView wiIAssigneeIcon = rootView.findViewById(id);
      if (wiIAssigneeIcon == null) {
        break missingId;
      }

      id = R.id.wi_i_color;
      ImageView wiIColor = rootView.findViewById(id);
      if (wiIColor == null) {
        break missingId;
      }

      id = R.id.wi_i_content;
      FrameLayout wiIContent = rootView.findViewById(id);
      if (wiIContent == null) {
        break missingId;
      }

      id = R.id.wi_i_date;
      TextView wiIDate = rootView.findViewById(id);
      if (wiIDate == null) {
        break missingId;
      }

      id = R.id.wi_i_date_issue_assignee_container;
      LinearLayout wiIDateIssueAssigneeContainer = rootView.findViewById(id);
      if (wiIDateIssueAssigneeContainer == null) {
        break missingId;
      }

      id = R.id.wi_i_icon_priority;
      ImageView wiIIconPriority = rootView.findViewById(id);
      if (wiIIconPriority == null) {
        break missingId;
      }

      id = R.id.wi_i_icon_star;
      ImageView wiIIconStar = rootView.findViewById(id);
      if (wiIIconStar == null) {
        break missingId;
      }

      id = R.id.wi_i_icon_type;
      ImageView wiIIconType = rootView.findViewById(id);
      if (wiIIconType == null) {
        break missingId;
      }

      id = R.id.wi_i_icons;
      LinearLayout wiIIcons = rootView.findViewById(id);
      if (wiIIcons == null) {
        break missingId;
      }

      id = R.id.wi_i_issue;
      TextView wiIIssue = rootView.findViewById(id);
      if (wiIIssue == null) {
        break missingId;
      }

      id = R.id.wi_i_parent_item_icon;
      ImageView wiIParentItemIcon = rootView.findViewById(id);
      if (wiIParentItemIcon == null) {
        break missingId;
      }

      id = R.id.wi_i_parent_item_name;
      TextView wiIParentItemName = rootView.findViewById(id);
      if (wiIParentItemName == null) {
        break missingId;
      }

      id = R.id.wi_i_project_container;
      LinearLayout wiIProjectContainer = rootView.findViewById(id);
      if (wiIProjectContainer == null) {
        break missingId;
      }

      id = R.id.wi_i_project_icon;
      ImageView wiIProjectIcon = rootView.findViewById(id);
      if (wiIProjectIcon == null) {
        break missingId;
      }

      id = R.id.wi_i_project_title;
      TextView wiIProjectTitle = rootView.findViewById(id);
      if (wiIProjectTitle == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup or null check and id keeps its
      // previous value. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout wiIRow = (LinearLayout) rootView;

      id = R.id.wi_i_sub_items;
      TextView wiISubItems = rootView.findViewById(id);
      if (wiISubItems == null) {
        break missingId;
      }

      id = R.id.wi_i_tags;
      LinearLayout wiITags = rootView.findViewById(id);
      if (wiITags == null) {
        break missingId;
      }

      id = R.id.wi_i_title;
      TextView wiITitle = rootView.findViewById(id);
      if (wiITitle == null) {
        break missingId;
      }

      id = R.id.wi_i_title_with_icon_container;
      FrameLayout wiITitleWithIconContainer = rootView.findViewById(id);
      if (wiITitleWithIconContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the same view is passed twice: once as
      // the root and once as wiIRow.
      return new WidgetItemItemBinding((LinearLayout) rootView, wiIAssignee, wiIAssigneeIcon,
          wiIColor, wiIContent, wiIDate, wiIDateIssueAssigneeContainer, wiIIconPriority,
          wiIIconStar, wiIIconType, wiIIcons, wiIIssue, wiIParentItemIcon, wiIParentItemName,
          wiIProjectContainer, wiIProjectIcon, wiIProjectTitle, wiIRow, wiISubItems, wiITags,
          wiITitle, wiITitleWithIconContainer);
    }
    // getResourceName turns the numeric ID into its package-qualified name, for example one ending
    // in id/wi_i_tags when the tags lookup failed, so the message names the layout entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
