/*
 * Binds the third welcome layout: a RelativeLayout root with a RecyclerView of features and a text
 * view. bind looks up the RecyclerView first and then the text view, stopping at the first missing
 * one and throwing a NullPointerException that names it.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class FragmentWelcome3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvWelcomeFeatures;

  @NonNull
  public final TextView tvWelcome4;

  private FragmentWelcome3Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvWelcomeFeatures, @NonNull TextView tvWelcome4) {
    this.rootView = rootView;
    this.rvWelcomeFeatures = rvWelcomeFeatures;
    this.tvWelcome4 = tvWelcome4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent gives layout params and, if attachToParent is true, must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_welcome3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome3Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. If both views are missing, only
    // rv_welcome_features is named, because the block is left at the first null.
    missingId: {
      id = R.id.rv_welcome_features;
      RecyclerView rvWelcomeFeatures = rootView.findViewById(id);
      if (rvWelcomeFeatures == null) {
        break missingId;
      }

      id = R.id.tv_welcome_4;
      TextView tvWelcome4 = rootView.findViewById(id);
      if (tvWelcome4 == null) {
        break missingId;
      }

      // All children were found. The root cast to RelativeLayout throws ClassCastException if the
      // layout's root differs.
      return new FragmentWelcome3Binding((RelativeLayout) rootView, rvWelcomeFeatures, tvWelcome4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
