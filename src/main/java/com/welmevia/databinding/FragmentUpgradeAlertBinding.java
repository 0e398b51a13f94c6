/*
 * Holds direct references to the views of the upgrade alert layout: the CardView root, an action
 * button and a description text. Both inflate overloads end in bind, which looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class FragmentUpgradeAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button upAcAction;

  @NonNull
  public final TextView upAcDescription;

  private FragmentUpgradeAlertBinding(@NonNull CardView rootView, @NonNull Button upAcAction,
      @NonNull TextView upAcDescription) {
    this.rootView = rootView;
    this.upAcAction = upAcAction;
    this.upAcDescription = upAcDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. Attaching happens below,
    // and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_upgrade_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAlertBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that failed. If the button is found but the
    // description is not, the message names up_ac_description.
    missingId: {
      id = R.id.up_ac_action;
      Button upAcAction = rootView.findViewById(id);
      if (upAcAction == null) {
        break missingId;
      }

      id = R.id.up_ac_description;
      TextView upAcDescription = rootView.findViewById(id);
      if (upAcDescription == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new FragmentUpgradeAlertBinding((CardView) rootView, upAcAction, upAcDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
