/*
 * Holds the views of one list_item_feed_comment row under a LinearLayout root: an action label and
 * icon, the comment text inside a RelativeLayout container, and a connector view. inflate creates
 * the layout and passes it to bind, which resolves the five children by id in order. The binding
 * is constructed only when all five are present. Otherwise bind reports the first missing id by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

@SuppressWarnings("deprecation")
public final class ListItemFeedCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFeedAction;

  @NonNull
  public final ImageView activityFeedActionIcon;

  @NonNull
  public final TextView activityFeedComment;

  @NonNull
  public final RelativeLayout activityFeedCommentContainer;

  @NonNull
  public final View activityFeedConnector;

  private ListItemFeedCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFeedAction, @NonNull ImageView activityFeedActionIcon,
      @NonNull TextView activityFeedComment,
      @NonNull RelativeLayout activityFeedCommentContainer, @NonNull View activityFeedConnector) {
    this.rootView = rootView;
    this.activityFeedAction = activityFeedAction;
    this.activityFeedActionIcon = activityFeedActionIcon;
    this.activityFeedComment = activityFeedComment;
    this.activityFeedCommentContainer = activityFeedCommentContainer;
    this.activityFeedConnector = activityFeedConnector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the view is added to parent
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; id still holds that view's id when
    // the labeled block is left.
    missingId: {
      id = R.id.activity_feed_action;
      TextView activityFeedAction = rootView.findViewById(id);
      if (activityFeedAction == null) {
        break missingId;
      }

      id = R.id.activity_feed_action_icon;
      ImageView activityFeedActionIcon = rootView.findViewById(id);
      if (activityFeedActionIcon == null) {
        break missingId;
      }

      id = R.id.activity_feed_comment;
      TextView activityFeedComment = rootView.findViewById(id);
      if (activityFeedComment == null) {
        break missingId;
      }

      id = R.id.activity_feed_comment_container;
      RelativeLayout activityFeedCommentContainer = rootView.findViewById(id);
      if (activityFeedCommentContainer == null) {
        break missingId;
      }

      id = R.id.activity_feed_connector;
      View activityFeedConnector = rootView.findViewById(id);
      if (activityFeedConnector == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so every public field of the binding
      // is set.
      return new ListItemFeedCommentBinding((LinearLayout) rootView, activityFeedAction,
          activityFeedActionIcon, activityFeedComment, activityFeedCommentContainer,
          activityFeedConnector);
    }
    // For example, if activity_feed_comment is absent the message ends with
    // com.welmevia:id/activity_feed_comment, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
