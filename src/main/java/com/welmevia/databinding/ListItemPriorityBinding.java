/*
 * Binds a priority list row rooted in a CheckableLinearLayout with a radio button, a label and an
 * icon. inflate creates the row unattached, adds it to the parent if asked, and passes it to bind.
 * bind finds the three children in a fixed order and returns a binding only if all are present.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.CheckableLinearLayout;

/**
 * Exposes the three children as final public fields, set once in the private constructor, while
 * the root stays behind getRoot.
 */
public final class ListItemPriorityBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final RadioButton liPSelected;

  @NonNull
  public final TextView liPText;

  @NonNull
  public final ImageView projectListItemIcon;

  private ListItemPriorityBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull RadioButton liPSelected, @NonNull TextView liPText,
      @NonNull ImageView projectListItemIcon) {
    this.rootView = rootView;
    this.liPSelected = liPSelected;
    this.liPText = liPText;
    this.projectListItemIcon = projectListItemIcon;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.list_item_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriorityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order selected, text, icon, and the first null one ends the search. If
    // both text and icon are missing, the exception names li_p_text only, because the block exits
    // before the icon is looked up.
    missingId: {
      id = R.id.li_p_selected;
      RadioButton liPSelected = rootView.findViewById(id);
      if (liPSelected == null) {
        break missingId;
      }

      id = R.id.li_p_text;
      TextView liPText = rootView.findViewById(id);
      if (liPText == null) {
        break missingId;
      }

      id = R.id.project_list_item_icon;
      ImageView projectListItemIcon = rootView.findViewById(id);
      if (projectListItemIcon == null) {
        break missingId;
      }

      // Casting to CheckableLinearLayout requires the inflated root to be that widget.
      return new ListItemPriorityBinding((CheckableLinearLayout) rootView, liPSelected, liPText,
          projectListItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
