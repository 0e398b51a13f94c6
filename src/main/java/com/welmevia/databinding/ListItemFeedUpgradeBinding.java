/*
 * Holds the views of one list_item_feed_upgrade row: an upgrade button, a text hint and the
 * container, which is the RelativeLayout root itself. inflate creates the layout and passes it to
 * bind, which looks up the button and the hint by id. The binding is built only when both exist.
 * getRoot and activityFeedUpgradeContainer return the same view, and the first missing id is
 * reported by resource name in a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;

@SuppressWarnings("deprecation")
public final class ListItemFeedUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton activityFeedUpgradeButton;

  @NonNull
  public final RelativeLayout activityFeedUpgradeContainer;

  @NonNull
  public final TextView activityFeedUpgradeTextHint;

  private ListItemFeedUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton activityFeedUpgradeButton,
      @NonNull RelativeLayout activityFeedUpgradeContainer,
      @NonNull TextView activityFeedUpgradeTextHint) {
    this.rootView = rootView;
    this.activityFeedUpgradeButton = activityFeedUpgradeButton;
    this.activityFeedUpgradeContainer = activityFeedUpgradeContainer;
    this.activityFeedUpgradeTextHint = activityFeedUpgradeTextHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_feed_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_feed_upgrade_button;
      // A view of another type under this id throws ClassCastException instead of reaching the
      // missing-id path.
      MaterialButton activityFeedUpgradeButton = rootView.findViewById(id);
      if (activityFeedUpgradeButton == null) {
        break missingId;
      }

      // The root layout doubles as the upgrade container.
      RelativeLayout activityFeedUpgradeContainer = (RelativeLayout) rootView;

      id = R.id.activity_feed_upgrade_text_hint;
      TextView activityFeedUpgradeTextHint = rootView.findViewById(id);
      if (activityFeedUpgradeTextHint == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the root and once as the container.
      return new ListItemFeedUpgradeBinding((RelativeLayout) rootView, activityFeedUpgradeButton,
          activityFeedUpgradeContainer, activityFeedUpgradeTextHint);
    }
    // If the hint is absent, for example, the message ends in
    // com.welmevia:id/activity_feed_upgrade_text_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
