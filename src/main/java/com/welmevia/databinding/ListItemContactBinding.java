/*
 * Binds the list_item_contact layout, rooted in a FrameLayout, and exposes four required children:
 * an ItemCounterView, a RoundedImageView, a TextView and a ChatCounterView. inflate builds the
 * tree and passes its root to bind. bind searches for each child in the order the fields are
 * declared and stops at the first one missing. The binding is constructed only when all four are
 * found, so every field is non-null afterwards.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.ChatCounterView;
import com.welmevia.widget.ItemCounterView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemCounterView liCAssigned;

  @NonNull
  public final RoundedImageView liCImage;

  @NonNull
  public final TextView liCName;

  @NonNull
  public final ChatCounterView liCUnread;

  private ListItemContactBinding(@NonNull FrameLayout rootView, @NonNull ItemCounterView liCAssigned,
      @NonNull RoundedImageView liCImage, @NonNull TextView liCName,
      @NonNull ChatCounterView liCUnread) {
    this.rootView = rootView;
    this.liCAssigned = liCAssigned;
    this.liCImage = liCImage;
    this.liCName = liCName;
    this.liCUnread = liCUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the later addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.list_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Example: if li_c_name and li_c_unread are both absent, the lookup of li_c_name breaks first
    // and the message names it.
    missingId: {
      id = R.id.li_c_assigned;
      ItemCounterView liCAssigned = (ItemCounterView) rootView.findViewById(id);
      if (liCAssigned == null) {
        break missingId;
      }

      id = R.id.li_c_image;
      RoundedImageView liCImage = (RoundedImageView) rootView.findViewById(id);
      if (liCImage == null) {
        break missingId;
      }

      id = R.id.li_c_name;
      TextView liCName = (TextView) rootView.findViewById(id);
      if (liCName == null) {
        break missingId;
      }

      id = R.id.li_c_unread;
      // The cast assumes the view with this ID is a ChatCounterView; a view of another type throws
      // ClassCastException, not the missing-view exception.
      ChatCounterView liCUnread = (ChatCounterView) rootView.findViewById(id);
      if (liCUnread == null) {
        break missingId;
      }

      return new ListItemContactBinding((FrameLayout) rootView, liCAssigned, liCImage, liCName,
          liCUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
