/*
 * Gives typed, non-null access to the views of the widget_items layout, whose root is a
 * FrameLayout. The inflate methods build the tree and pass its root to bind. bind finds each
 * required child by ID and either throws an exception naming the first one missing or hands all
 * the views to the private constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class WidgetItemsBinding implements ViewBinding {
  /**
   * The same object as wIContainer, since bind uses the root for both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wIAppbar;

  @NonNull
  public final FrameLayout wIContainer;

  @NonNull
  public final TextView wIEmpty;

  @NonNull
  public final ImageView wIIcon;

  @NonNull
  public final ListView wIList;

  @NonNull
  public final ImageView wINewItem;

  @NonNull
  public final ImageView wISync;

  @NonNull
  public final TextView wITitleLabel;

  private WidgetItemsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout wIAppbar,
      @NonNull FrameLayout wIContainer, @NonNull TextView wIEmpty, @NonNull ImageView wIIcon,
      @NonNull ListView wIList, @NonNull ImageView wINewItem, @NonNull ImageView wISync,
      @NonNull TextView wITitleLabel) {
    this.rootView = rootView;
    this.wIAppbar = wIAppbar;
    this.wIContainer = wIContainer;
    this.wIEmpty = wIEmpty;
    this.wIIcon = wIIcon;
    this.wIList = wIList;
    this.wINewItem = wINewItem;
    this.wISync = wISync;
    this.wITitleLabel = wITitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, while parent still
    // supplies layout params. Attaching happens only in the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, and the first missing ID in this order
    // is the one reported.
    missingId: {
      id = R.id.w_i_appbar;
      LinearLayout wIAppbar = rootView.findViewById(id);
      if (wIAppbar == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id is unchanged. The root must be a
      // FrameLayout, otherwise a ClassCastException is thrown here.
      FrameLayout wIContainer = (FrameLayout) rootView;

      id = R.id.w_i_empty;
      TextView wIEmpty = rootView.findViewById(id);
      if (wIEmpty == null) {
        break missingId;
      }

      id = R.id.w_i_icon;
      ImageView wIIcon = rootView.findViewById(id);
      if (wIIcon == null) {
        break missingId;
      }

      id = R.id.w_i_list;
      ListView wIList = rootView.findViewById(id);
      if (wIList == null) {
        break missingId;
      }

      id = R.id.w_i_new_item;
      ImageView wINewItem = rootView.findViewById(id);
      if (wINewItem == null) {
        break missingId;
      }

      id = R.id.w_i_sync;
      ImageView wISync = rootView.findViewById(id);
      if (wISync == null) {
        break missingId;
      }

      id = R.id.w_i_title_label;
      TextView wITitleLabel = rootView.findViewById(id);
      if (wITitleLabel == null) {
        break missingId;
      }

      return new WidgetItemsBinding((FrameLayout) rootView, wIAppbar, wIContainer, wIEmpty, wIIcon,
          wIList, wINewItem, wISync, wITitleLabel);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/w_i_sync when
    // the sync lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
