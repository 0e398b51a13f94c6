/*
 * Holds typed references to two children of a placeholder row, a plain View and a name TextView.
 * Inflating the layout and binding an existing root both end in bind, which requires both
 * children.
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

public final class ListItemChatPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View imagePlaceholder;

  @NonNull
  public final TextView textPlaceholderName;

  private ListItemChatPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View imagePlaceholder, @NonNull TextView textPlaceholderName) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.textPlaceholderName = textPlaceholderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only on request; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_chat_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatPlaceholderBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_placeholder;
      // Typed as a plain View, so any view type with this ID is accepted; only its absence ends
      // the block.
      View imagePlaceholder = rootView.findViewById(id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.text_placeholder_name;
      TextView textPlaceholderName = rootView.findViewById(id);
      if (textPlaceholderName == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of another type fails at this
      // RelativeLayout cast.
      return new ListItemChatPlaceholderBinding((RelativeLayout) rootView, imagePlaceholder,
          textPlaceholderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
