/*
 * Binds the fourth welcome layout: a RelativeLayout root holding a sign-up button, a LinearLayout
 * stats container and a second MaterialButton stored as tvWelcome4Login. Both inflate overloads
 * funnel into bind, which checks the three ids in declaration order and throws a
 * NullPointerException naming the first one not present.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;

public final class FragmentWelcome4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWelcome4SignUp;

  @NonNull
  public final LinearLayout llWelcome4Stats;

  @NonNull
  public final MaterialButton tvWelcome4Login;

  private FragmentWelcome4Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWelcome4SignUp, @NonNull LinearLayout llWelcome4Stats,
      @NonNull MaterialButton tvWelcome4Login) {
    this.rootView = rootView;
    this.btnWelcome4SignUp = btnWelcome4SignUp;
    this.llWelcome4Stats = llWelcome4Stats;
    this.tvWelcome4Login = tvWelcome4Login;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_welcome4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome4Binding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id already set to that lookup. For example, if the sign-up
    // button and stats container are found but the login button is missing, the message names
    // tv_welcome_4_login.
    missingId: {
      id = R.id.btn_welcome_4_sign_up;
      MaterialButton btnWelcome4SignUp = rootView.findViewById(id);
      if (btnWelcome4SignUp == null) {
        break missingId;
      }

      id = R.id.ll_welcome_4_stats;
      LinearLayout llWelcome4Stats = rootView.findViewById(id);
      if (llWelcome4Stats == null) {
        break missingId;
      }

      id = R.id.tv_welcome_4_login;
      MaterialButton tvWelcome4Login = rootView.findViewById(id);
      if (tvWelcome4Login == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new FragmentWelcome4Binding((RelativeLayout) rootView, btnWelcome4SignUp,
          llWelcome4Stats, tvWelcome4Login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
