/*
 * Logs the user out and then returns to the Google login screen. onCreate shows a progress dialog
 * and runs the data manager logout on a background thread. Back on the UI thread it rebuilds
 * widgets and builds and connects a GoogleApiClient. Every connection callback (connected,
 * suspended or failed) ends in returnToLoginActivity, which dismisses the dialog, starts the login
 * screen and finishes this one. Only onConnected attempts the Google sign-out first.
 */
package com.welmevia.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.ProgressDialogFragment
import org.jetbrains.anko.doAsync
import timber.log.Timber

/**
 * Logout activity, removes saved login data
 */
class LogoutActivity : BaseActivity(), TrackablePage, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackVisit()

        // Registered under TAG_DIALOG_LOGOUT so returnToLoginActivity can find it and dismiss it
        // later.
        ProgressDialogFragment.newInstance(getString(R.string.dialog_logout), false, true)
                .show(supportFragmentManager, TAG_DIALOG_LOGOUT)

        doAsync {
            App.getDataManager().logout(App.getDataManager().logoutRunnable)

            runOnUiThread {
                App.get().rebuildWidgetsLayouts()

                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode(getString(R.string.google_server_client_id))
                        .requestEmail()
                        .build()

                // The client is used only for the signOut call in onConnected, and this activity
                // receives both its connection callbacks and its failures.
                googleApiClient = GoogleApiClient.Builder(this@LogoutActivity)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                        .addConnectionCallbacks(this@LogoutActivity)
                        .addOnConnectionFailedListener(this@LogoutActivity)
                        .build()

                googleApiClient?.run {
                    if (!isConnected)
                        connect()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects and drops the client once the activity is destroyed.
        googleApiClient?.run {
            if (isConnected || isConnecting)
                disconnect()
        }
        googleApiClient = null
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.LOGOUT).track()
    }

    /**
     * signOut errors are only logged, and finally still sends the user to login when sign-out
     * throws.
     */
    override fun onConnected(bundle: Bundle?) {
        try {
            Auth.GoogleSignInApi.signOut(googleApiClient)
        } catch (e: Exception) {
            Timber.e(e.message)
        } finally {
            returnToLoginActivity()
        }
    }

    /**
     * Suspension and failure both go straight to login without a Google sign-out.
     */
    override fun onConnectionSuspended(cause: Int) {
        returnToLoginActivity()
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        returnToLoginActivity()
    }

    private fun returnToLoginActivity() {
        // If no fragment is found under the tag, dismissal is skipped. dismissAllowingStateLoss
        // avoids an exception when a callback arrives after the activity state is saved.
        val logoutDialog = supportFragmentManager.findFragmentByTag(TAG_DIALOG_LOGOUT)
        if (logoutDialog != null && logoutDialog is DialogFragment) {
            logoutDialog.dismissAllowingStateLoss()
        }
        ContextCompat.startActivity(this, LoginWithGoogleActivity.getStartIntent(this), null)
        supportFinishAfterTransition()
    }

    override fun applyTheme(): Boolean {
        return false
    }

    companion object {

        private const val TAG_DIALOG_LOGOUT = "tagDialogLogout"

        /**
         * With the default clearStack, the task is cleared, the activity becomes the new root and
         * the transition animation is suppressed. With false, the intent has no flags and joins
         * the caller's task.
         */
        fun getStartIntent(context: Context, clearStack: Boolean = true): Intent {
            return Intent(context, LogoutActivity::class.java).apply {
                if (clearStack) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
        }
    }
}
