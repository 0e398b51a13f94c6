/*
 * Binds layout_toast_rectangle without data binding. inflate loads the layout, then bind looks up
 * three child views by id and stores them with the root in final fields. bind stops with a
 * NullPointerException that names the first id it cannot find, so a layout that lacks one of these
 * views fails at bind time instead of causing a later null.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class LayoutToastRectangleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button toastAction;

  @NonNull
  public final LinearLayout toastRoot;

  @NonNull
  public final TextView toastText;

  private LayoutToastRectangleBinding(@NonNull FrameLayout rootView, @NonNull Button toastAction,
      @NonNull LinearLayout toastRoot, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastAction = toastAction;
    this.toastRoot = toastRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; when attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.layout_toast_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastRectangleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the missing
    // view's id for the message.
    missingId: {
      id = R.id.toast_action;
      Button toastAction = rootView.findViewById(id);
      if (toastAction == null) {
        break missingId;
      }

      id = R.id.toast_root;
      LinearLayout toastRoot = rootView.findViewById(id);
      if (toastRoot == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new LayoutToastRectangleBinding((FrameLayout) rootView, toastAction, toastRoot,
          toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
