/*
 * Signs the user in, either by opening the e-mail login or account-type screens, or by completing
 * a Google sign-in against the app server. A Google account arrives in onGoogleSignedIn and
 * becomes a server request closure. login runs that closure on a background thread, then either
 * saves the account and opens the main screen or sends the failure to processSignInException. The
 * progress dialog, orientation lock and widget rebuild wrap the request on both paths.
 */
package com.welmevia.ui.account

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welmevia.R
import com.welmevia.api.Server
import com.welmevia.api.exception.SignInException
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackLoginEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.account.WelmeviaAccount
import com.welmevia.data.account.WelmeviaAccountStore
import com.welmevia.databinding.ActivityLoginWithGoogleBinding
import com.welmevia.helper.ContextExtentions
import com.welmevia.helper.lockOrientation
import com.welmevia.helper.unlockOrientation
import com.welmevia.ui.intro.WelcomeActivity
import com.welmevia.ui.root.MainActivity
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * This class is responsible for user login with Google or e-mail. It is shown when
 * the user is logged out.
 */
class LoginWithGoogleActivity : GoogleSignInActivity(), TrackablePage {
    private lateinit var binding: ActivityLoginWithGoogleBinding
    private var accountStore: WelmeviaAccountStore = Injection.provideWelmeviaAccountStore()

    private val server: Server = Injection.provideServer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login_with_google, null, false)
        setContentView(binding.root)

        supportActionBar?.hide()
        trackVisit()

        accountStore = Injection.provideWelmeviaAccountStore()

        binding.createAccountButton.paintFlags = binding.createAccountButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.loginEmailButton.setOnClickListener {
            LoginWithEmailActivity.start(this)
        }
        binding.loginGoogleButton.setOnClickListener {
            googleSignIn()
        }
        binding.createAccountButton.setOnClickListener {
            ChooseAccountTypeActivity.start(this)
        }
    }


    /**
     * A null e-mail or null server auth code is passed on as an empty string, so the server call
     * always gets two non-null strings.
     */
    override fun onGoogleSignedIn(account: GoogleSignInAccount) {
        val accountKey = account.email.orEmpty()
        val authToken = account.serverAuthCode ?: ""
        loginWithGoogleAuthToken(accountKey, authToken)
    }

    /**
     * The closure is built here but not run; login decides whether and on which thread to invoke
     * it.
     */
    private fun loginWithGoogleAuthToken(signedAccountEmail: String, authToken: String) {
        val method = LoginMethod.GOOGLE
        login(method, WelmeviaAccount.fromGoogleCredentials(signedAccountEmail)) {
            server.authenticateExternal(signedAccountEmail, authToken)
        }
    }

    /**
     * With no network, only an error dialog is shown and loginRequest never runs. The sign-up
     * method is stored before the request, so it is kept even if login fails. tempAccount is saved
     * only if loginRequest returns without throwing. Any exception skips the save and the success
     * steps and goes to processSignInException.
     */
    private fun login(method: LoginMethod, tempAccount: WelmeviaAccount, loginRequest: () -> Unit) {
        if (!ContextExtentions.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.network_error_no_connection))
        } else {
            showProgress(getText(R.string.dialog_login))

            Injection.provideAppPreferences().setSignUpMethod(method.toString())

            doAsync {
                try {
                    this@LoginWithGoogleActivity.lockOrientation()
                    loginRequest.invoke()

                    accountStore.saveAccount(tempAccount)
                    uiThread {
                        TrackLoginEventCommand(method, true).track()
                        Injection.provideAppPreferences().setNonFirstUserSession()
                        startMainScreen()
                        App.get().rebuildWidgetsLayouts()
                        App.getDataManager().requestForceSync()
                        App.getDataManager().connectToWs()
                    }
                } catch (e: Exception) {
                    uiThread {
                        TrackLoginEventCommand(method, false).track()
                        processSignInException(e)
                    }
                } finally {
                    // Posted after the success or failure block, so dismissing the dialog and
                    // unlocking orientation come last on both paths.
                    uiThread {
                        dismissProgress()
                        App.get().rebuildWidgetsLayouts()
                        this@LoginWithGoogleActivity.unlockOrientation()
                    }
                }
            }
        }
    }

    /**
     * Takes the first matching check: invalid grant, then non-existent account, otherwise a
     * generic dialog with the exception message. Every branch reports a SignInException. In the
     * first branch the message gets a fixed prefix, so "x" becomes "invalid_grant exception just
     * happened: x".
     */
    internal fun processSignInException(e: Exception) {
        if (isGoogleInvalidGrantError(e)) {
            val e = InvalidGrantException("invalid_grant exception just happened: ${e.message}")
            App.submitException(SignInException(e.message))
            showInvalidGrantErrorHelp()
        } else if (isGoogleNonExistentAccountError(e)) {
            App.submitException(SignInException(e.message))
            showNonExistentAccountErrorHelp()
        } else {
            showErrorDialog(e.message)
            App.submitException(SignInException(e.message))
        }
    }

    internal fun startMainScreen() {
        MainActivity.start(this)
    }

    /**
     * WelcomeActivity is started before the default back handling finishes this screen, so back
     * leads there.
     */
    override fun onBackPressed() {
        WelcomeActivity.start(this)
        super.onBackPressed()
    }

    /**
     * Picks LOGIN_FIRST while preferences still report a first user session and LOGIN otherwise. A
     * successful login calls setNonFirstUserSession, so later visits report LOGIN.
     */
    override fun trackVisit() {
       val command = TrackVisitScreenEventCommand(if (Injection.provideAppPreferences().isFirstUserSession) TrackVisitScreenEventCommand.Screen.LOGIN_FIRST
        else TrackVisitScreenEventCommand.Screen.LOGIN, mapOf("method" to "google"))

        command.track()
    }

    companion object {
        /**
         * Start activity with new empty root Activity stack
         *
         * @param context [Context]
         */
        fun start(context: Context) {
            context.startActivity(getStartIntent(context))
        }

        /**
         * Create intent with new empty root Activity stack
         *
         * @param context [Context]
         */
        fun getStartIntent(context: Context): Intent {
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so this becomes
            // the root, and it can be started from a non-activity context.
            return Intent(context, LoginWithGoogleActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
