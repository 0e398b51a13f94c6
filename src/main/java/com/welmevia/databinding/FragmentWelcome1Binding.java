/*
 * Binds the first welcome layout, a RelativeLayout root holding one welcome text view, and keeps
 * that text view in a field. Inflation goes through bind, which throws a NullPointerException
 * naming the id if the text view is absent.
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

public final class FragmentWelcome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWelcome1;

  private FragmentWelcome1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvWelcome1) {
    this.rootView = rootView;
    this.tvWelcome1 = tvWelcome1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. With attachToParent true it must be non-null,
    // since the view is added to it just below.
    View root = inflater.inflate(R.layout.fragment_welcome1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome1Binding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out on null so the shared code after the block can report
    // tv_welcome_1 by resource name.
    missingId: {
      id = R.id.tv_welcome_1;
      TextView tvWelcome1 = rootView.findViewById(id);
      if (tvWelcome1 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new FragmentWelcome1Binding((RelativeLayout) rootView, tvWelcome1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
