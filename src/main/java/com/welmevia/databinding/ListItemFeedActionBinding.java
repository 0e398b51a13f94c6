/*
 * Holds the views of one list_item_feed_action row under a LinearLayout root: the action text, its
 * container, its icon and a connector view. inflate creates the layout and passes it to bind,
 * which looks up the four children by id in a fixed order. The binding is built only if every
 * lookup succeeds. Otherwise the first id not found is turned into a resource name and reported in
 * a NullPointerException.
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

@SuppressWarnings("deprecation")
public final class ListItemFeedActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityFeedAction;

  @NonNull
  public final FrameLayout activityFeedActionContainer;

  @NonNull
  public final ImageView activityFeedActionIcon;

  @NonNull
  public final View activityFeedConnector;

  private ListItemFeedActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityFeedAction, @NonNull FrameLayout activityFeedActionContainer,
      @NonNull ImageView activityFeedActionIcon, @NonNull View activityFeedConnector) {
    this.rootView = rootView;
    this.activityFeedAction = activityFeedAction;
    this.activityFeedActionContainer = activityFeedActionContainer;
    this.activityFeedActionIcon = activityFeedActionIcon;
    this.activityFeedConnector = activityFeedConnector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_feed_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.activity_feed_action;
      TextView activityFeedAction = rootView.findViewById(id);
      if (activityFeedAction == null) {
        break missingId;
      }

      id = R.id.activity_feed_action_container;
      FrameLayout activityFeedActionContainer = rootView.findViewById(id);
      if (activityFeedActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_feed_action_icon;
      ImageView activityFeedActionIcon = rootView.findViewById(id);
      if (activityFeedActionIcon == null) {
        break missingId;
      }

      id = R.id.activity_feed_connector;
      View activityFeedConnector = rootView.findViewById(id);
      if (activityFeedConnector == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ListItemFeedActionBinding((LinearLayout) rootView, activityFeedAction,
          activityFeedActionContainer, activityFeedActionIcon, activityFeedConnector);
    }
    // getResourceName gives the full name, for example com.welmevia:id/activity_feed_connector
    // when only the connector is absent, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
