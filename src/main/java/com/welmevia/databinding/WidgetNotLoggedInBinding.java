/*
 * Gives typed, non-null access to the views of the widget_not_logged_in layout, whose root is a
 * FrameLayout. inflate produces the tree, and bind checks each required ID in turn. It throws for
 * the first ID that is absent, or otherwise builds the instance through the private constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class WidgetNotLoggedInBinding implements ViewBinding {
  /**
   * The same object as wNliContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wNliAppbar;

  @NonNull
  public final Button wNliButtonLogin;

  @NonNull
  public final FrameLayout wNliContainer;

  @NonNull
  public final ImageView wNliIcon;

  @NonNull
  public final TextView wNliLoginLabel;

  @NonNull
  public final TextView wNliTitleLabel;

  private WidgetNotLoggedInBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout wNliAppbar,
      @NonNull Button wNliButtonLogin, @NonNull FrameLayout wNliContainer,
      @NonNull ImageView wNliIcon, @NonNull TextView wNliLoginLabel,
      @NonNull TextView wNliTitleLabel) {
    this.rootView = rootView;
    this.wNliAppbar = wNliAppbar;
    this.wNliButtonLogin = wNliButtonLogin;
    this.wNliContainer = wNliContainer;
    this.wNliIcon = wNliIcon;
    this.wNliLoginLabel = wNliLoginLabel;
    this.wNliTitleLabel = wNliTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_not_logged_in, parent, false);
    // parent must be non-null when this is true, since addView is called on it. inflate itself
    // never attaches, so the view it returns is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotLoggedInBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.w_nli_appbar;
      LinearLayout wNliAppbar = rootView.findViewById(id);
      if (wNliAppbar == null) {
        break missingId;
      }

      id = R.id.w_nli_button_login;
      Button wNliButtonLogin = rootView.findViewById(id);
      if (wNliButtonLogin == null) {
        break missingId;
      }

      // The root doubles as this container, so it is cast rather than looked up, and id stays at
      // the login button's ID. A root of any other class throws ClassCastException.
      FrameLayout wNliContainer = (FrameLayout) rootView;

      id = R.id.w_nli_icon;
      ImageView wNliIcon = rootView.findViewById(id);
      if (wNliIcon == null) {
        break missingId;
      }

      id = R.id.w_nli_login_label;
      TextView wNliLoginLabel = rootView.findViewById(id);
      if (wNliLoginLabel == null) {
        break missingId;
      }

      id = R.id.w_nli_title_label;
      TextView wNliTitleLabel = rootView.findViewById(id);
      if (wNliTitleLabel == null) {
        break missingId;
      }

      return new WidgetNotLoggedInBinding((FrameLayout) rootView, wNliAppbar, wNliButtonLogin,
          wNliContainer, wNliIcon, wNliLoginLabel, wNliTitleLabel);
    }
    // Names the missing view, for example with a package-qualified name ending in id/w_nli_icon
    // when the icon lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
