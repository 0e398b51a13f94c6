/*
 * Holds the views of one list_item_feed_placeholder row under a RelativeLayout root: an action
 * text, an actor icon typed as a plain View, and an actor name. inflate creates the layout and
 * passes it to bind, which finds the three children by id in order. The binding is built only when
 * all three are present. When one is absent, the first missing id is named in a
 * NullPointerException.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

@SuppressWarnings("deprecation")
public final class ListItemFeedPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityFeedAction;

  /**
   * Typed as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View activityFeedActorIcon;

  @NonNull
  public final TextView activityFeedActorName;

  private ListItemFeedPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityFeedAction, @NonNull View activityFeedActorIcon,
      @NonNull TextView activityFeedActorName) {
    this.rootView = rootView;
    this.activityFeedAction = activityFeedAction;
    this.activityFeedActorIcon = activityFeedActorIcon;
    this.activityFeedActorName = activityFeedActorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request; a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.list_item_feed_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so it names the missing view when the block is left
    // early.
    missingId: {
      id = R.id.activity_feed_action;
      TextView activityFeedAction = rootView.findViewById(id);
      if (activityFeedAction == null) {
        break missingId;
      }

      id = R.id.activity_feed_actor_icon;
      View activityFeedActorIcon = rootView.findViewById(id);
      if (activityFeedActorIcon == null) {
        break missingId;
      }

      id = R.id.activity_feed_actor_name;
      TextView activityFeedActorName = rootView.findViewById(id);
      if (activityFeedActorName == null) {
        break missingId;
      }

      return new ListItemFeedPlaceholderBinding((RelativeLayout) rootView, activityFeedAction,
          activityFeedActorIcon, activityFeedActorName);
    }
    // If only activity_feed_actor_name is absent, for example, the message ends in
    // com.welmevia:id/activity_feed_actor_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
