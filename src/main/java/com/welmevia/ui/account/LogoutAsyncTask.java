/*
 * Logs the user out off the main thread while a progress dialog shows, then opens the Google login
 * screen. The dialog is shown in onPreExecute and found again by its tag in onPostExecute. The
 * activity is held only weakly and may be gone by then, so each use checks it first, and the login
 * launch uses the application context.
 */
package com.welmevia.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmevia.R;
import com.welmevia.app.App;
import com.welmevia.ui.dialog.ProgressDialogFragment;

import java.lang.ref.WeakReference;

public class LogoutAsyncTask extends AsyncTask<Void, Void, Void> {
  private static final String TAG_DIALOG_LOGOUT = "tagDialogLogout";

  /**
   * The application context, so the task keeps no activity alive.
   */
  @NonNull private Context context;
  private WeakReference<FragmentActivity> weakActivity;

  public LogoutAsyncTask(@NonNull Context context, @Nullable FragmentActivity activity) {
    this.context = context.getApplicationContext();
    weakActivity = new WeakReference<FragmentActivity>(activity);
  }

  private void dismissDialog() {
    if (weakActivity.get() == null) {
      return;
    }
    FragmentActivity activity = weakActivity.get();
    Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_LOGOUT);
    // dismissAllowingStateLoss avoids an exception if the activity has already saved its state.
    if (dialogFragment != null && dialogFragment instanceof DialogFragment) {
      ((DialogFragment) dialogFragment).dismissAllowingStateLoss();
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (weakActivity.get() != null) {
      DialogFragment progressDialog =
              ProgressDialogFragment.newInstance(context.getString(R.string.dialog_logout), false);
      progressDialog.show(weakActivity.get().getSupportFragmentManager(), TAG_DIALOG_LOGOUT);
    }
  }

  @Override
  protected Void doInBackground(Void... voids) {
    // The data manager supplies its own cleanup runnable, which is passed back to logout.
    Runnable postClean = App.getDataManager().getLogoutRunnable();
    App.getDataManager().logout(postClean);
    return null;
  }

  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    // Widgets are rebuilt after logout, before the dialog closes and the login screen opens;
    // finishing the activity comes last.
    App.get().rebuildWidgetsLayouts();
    dismissDialog();

    Intent loginIntent = LoginWithGoogleActivity.Companion.getStartIntent(context);
    ContextCompat.startActivity(context, loginIntent, null);
    if (weakActivity.get() != null) {
      weakActivity.get().supportFinishAfterTransition();
    }
  }
}
