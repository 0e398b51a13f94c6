package com.welmevia.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.welmevia.R
import com.welmevia.api.exception.ApiException
import com.welmevia.ui.base.BaseActivity
import java.net.HttpURLConnection

/**
 * Base of the screens that sign in with a Google account: googleSignIn() shows Google's account
 * picker and hands the chosen account to onGoogleSignedIn. The client is connected only on demand
 * (to sign out); onConnected does nothing unless a screen overrides it.
 */
abstract class GoogleSignInActivity : BaseActivity(), GoogleApiClient.ConnectionCallbacks {

    @JvmField
    protected var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        googleApiClient = GoogleApiClient.Builder(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .addConnectionCallbacks(this)
            .build()
    }

    override fun onDestroy() {
        googleApiClient?.run { if (isConnected) disconnect() }
        super.onDestroy()
    }

    protected abstract fun onGoogleSignedIn(account: GoogleSignInAccount)

    fun googleSignIn() {
        val client = googleApiClient ?: return
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), REQUEST_GOOGLE_SIGN_IN)
    }

    /**
     * Needs a connected client; a screen connects it first and signs out from onConnected.
     */
    fun googleSignOut() {
        googleApiClient?.takeIf { it.isConnected }?.let { Auth.GoogleSignInApi.signOut(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) return
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        val account = result?.signInAccount
        if (result != null && result.isSuccess && account != null) {
            onGoogleSignedIn(account)
        } else {
            // Closing the picker is no error; a null result means the picker returned nothing.
            val code = result?.status?.statusCode ?: GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            if (code != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                showErrorDialog(GoogleSignInStatusCodes.getStatusCodeString(code))
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Google refused the one-time server code (expired or already used).
     */
    fun isGoogleInvalidGrantError(e: Exception): Boolean =
        e.message?.contains(INVALID_GRANT) == true

    /**
     * The server knows no user for the Google account.
     */
    fun isGoogleNonExistentAccountError(e: Exception): Boolean =
        e is ApiException && e.httpCode == HttpURLConnection.HTTP_NOT_FOUND

    fun showInvalidGrantErrorHelp() {
        showHelpDialog(R.string.google_sign_in_invalid_grant_help)
    }

    fun showNonExistentAccountErrorHelp() {
        showHelpDialog(R.string.google_sign_in_non_existent_account_help)
    }

    private fun showHelpDialog(messageRes: Int) {
        googleSignOut()
        AlertDialog.Builder(this)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        private const val REQUEST_GOOGLE_SIGN_IN = 9001
        private const val INVALID_GRANT = "invalid_grant"
    }
}
