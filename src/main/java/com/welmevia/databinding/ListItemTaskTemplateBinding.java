/*
 * View binding for the list_item_task_template layout, holding typed references to the root
 * LinearLayout and its child views. inflate creates the view tree and then calls bind. bind looks
 * up each required child by id in a fixed order and builds the instance only if every one is
 * found; otherwise it throws, naming the first missing id.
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

public final class ListItemTaskTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wiIColor;

  @NonNull
  public final FrameLayout wiIContent;

  @NonNull
  public final ImageView wiIIconType;

  @NonNull
  public final TextView wiIIssue;

  @NonNull
  public final LinearLayout wiIRow;

  @NonNull
  public final TextView wiITitle;

  private ListItemTaskTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView wiIColor,
      @NonNull FrameLayout wiIContent, @NonNull ImageView wiIIconType, @NonNull TextView wiIIssue,
      @NonNull LinearLayout wiIRow, @NonNull TextView wiITitle) {
    this.rootView = rootView;
    this.wiIColor = wiIColor;
    this.wiIContent = wiIContent;
    this.wiIIconType = wiIIconType;
    this.wiIIssue = wiIIssue;
    this.wiIRow = wiIRow;
    this.wiITitle = wiITitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved, but attaching is false.
    // Attaching happens below only when asked, so a null parent together with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.list_item_task_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so breaking out of this block leaves the missing one
    // in it for the error message.
    missingId: {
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

      id = R.id.wi_i_icon_type;
      ImageView wiIIconType = rootView.findViewById(id);
      if (wiIIconType == null) {
        break missingId;
      }

      id = R.id.wi_i_issue;
      TextView wiIIssue = rootView.findViewById(id);
      if (wiIIssue == null) {
        break missingId;
      }

      // The row is the root view itself, not a looked-up child. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout wiIRow = (LinearLayout) rootView;

      id = R.id.wi_i_title;
      TextView wiITitle = rootView.findViewById(id);
      if (wiITitle == null) {
        break missingId;
      }

      return new ListItemTaskTemplateBinding((LinearLayout) rootView, wiIColor, wiIContent,
          wiIIconType, wiIIssue, wiIRow, wiITitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
