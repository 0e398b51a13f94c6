/*
 * Holds typed references to five children of a chat row: date text, header layout, sender icon,
 * message text and sender name. Both inflate paths finish in bind. bind resolves the children in
 * that order and throws on the first absent one, naming its resource.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChatDate;

  @NonNull
  public final LinearLayout itemChatHeader;

  @NonNull
  public final RoundedImageView itemChatSenderIcon;

  @NonNull
  public final TextView itemChatSenderMessage;

  @NonNull
  public final TextView itemChatSenderName;

  private ListItemChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemChatDate, @NonNull LinearLayout itemChatHeader,
      @NonNull RoundedImageView itemChatSenderIcon, @NonNull TextView itemChatSenderMessage,
      @NonNull TextView itemChatSenderName) {
    this.rootView = rootView;
    this.itemChatDate = itemChatDate;
    this.itemChatHeader = itemChatHeader;
    this.itemChatSenderIcon = itemChatSenderIcon;
    this.itemChatSenderMessage = itemChatSenderMessage;
    this.itemChatSenderName = itemChatSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. addView runs afterwards
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessageBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup overwrites id before searching, so the value left after a break belongs to the
    // view that was not found. For example, a layout lacking item_chat_sender_icon reports that ID
    // even though the date and header were found.
    missingId: {
      id = R.id.item_chat_date;
      TextView itemChatDate = rootView.findViewById(id);
      if (itemChatDate == null) {
        break missingId;
      }

      id = R.id.item_chat_header;
      LinearLayout itemChatHeader = rootView.findViewById(id);
      if (itemChatHeader == null) {
        break missingId;
      }

      id = R.id.item_chat_sender_icon;
      RoundedImageView itemChatSenderIcon = rootView.findViewById(id);
      if (itemChatSenderIcon == null) {
        break missingId;
      }

      id = R.id.item_chat_sender_message;
      TextView itemChatSenderMessage = rootView.findViewById(id);
      if (itemChatSenderMessage == null) {
        break missingId;
      }

      id = R.id.item_chat_sender_name;
      TextView itemChatSenderName = rootView.findViewById(id);
      if (itemChatSenderName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ListItemChatMessageBinding((RelativeLayout) rootView, itemChatDate,
          itemChatHeader, itemChatSenderIcon, itemChatSenderMessage, itemChatSenderName);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
