/*
 * Wraps a row whose root view is itself the date TextView, so no child lookup is needed and both
 * fields refer to the same view.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemChatDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemChatDate;

  private ListItemChatDateBinding(@NonNull TextView rootView, @NonNull TextView itemChatDate) {
    this.rootView = rootView;
    this.itemChatDate = itemChatDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; the view is added only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatDateBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; a root that is not a TextView fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemChatDate = (TextView) rootView;

    return new ListItemChatDateBinding((TextView) rootView, itemChatDate);
  }
}
