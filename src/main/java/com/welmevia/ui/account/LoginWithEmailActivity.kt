/*
 * Runs the username-and-password sign-in screen. It fills the fields from the account store,
 * checks minimum lengths on submit, and sends the credentials to the server on a background
 * thread. When the request returns without throwing, the account is saved and the main screen
 * opens. Every failure goes through processSignInException. The progress dialog and orientation
 * lock are cleared in a finally block, so they are released on both outcomes.
 */
package com.welmevia.ui.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.welmevia.R
import com.welmevia.api.exception.SignInException
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackLoginEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.account.WelmeviaAccount
import com.welmevia.databinding.ActivityLoginWithEmailBinding
import com.welmevia.helper.ContextExtentions
import com.welmevia.helper.lockOrientation
import com.welmevia.helper.unlockOrientation
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.root.MainActivity
import org.jetbrains.anko.browse
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LoginWithEmailActivity : BaseActivity(), TrackablePage {
    private var accountStore = Injection.provideWelmeviaAccountStore()

    private val server = Injection.provideServer()

    private lateinit var binding: ActivityLoginWithEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login_with_email, null, false)

        setContentView(binding.root)

        supportActionBar?.hide()

        trackVisit()

        // Fetches the store again once the activity is being created, replacing the instance
        // obtained at construction; both the prefill below and saveAccount in login use this
        // instance.
        accountStore = Injection.provideWelmeviaAccountStore()

        // A saved account fills both fields; otherwise only the last known name is filled and the
        // password stays empty.
        if (accountStore.hasAccount()) {
            val savedAccount = accountStore.savedAccount
            binding.loginUsernameField.setText(savedAccount?.welmeviaUsername)
            binding.loginPasswordField.setText(savedAccount?.password)
        } else {
            binding.loginUsernameField.setText(accountStore.lastKnownAccountName)
        }

        // Fires on the keyboard's Go action or a hardware Enter key-down; returning true consumes
        // the event, while false leaves any other action to default handling.
        binding.loginPasswordField.setOnEditorActionListener { v, actionId, event ->
            val keyboardRequestToSignInPressed = actionId == EditorInfo.IME_ACTION_GO
                || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER

            return@setOnEditorActionListener when {
                keyboardRequestToSignInPressed -> {
                    onClickLogin()
                    true
                }

                else -> false
            }
        }

        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.loginForgotPassword.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

        binding.loginButton.setOnClickListener { onClickLogin() }

        binding.loginForgotPassword.setOnClickListener { onClickForgotPassword() }
    }

    private fun onClickLogin() {
        // Each tap builds a fresh validator, so each rule is registered exactly once per check.
        val mAwesomeValidation = AwesomeValidation(ValidationStyle.BASIC)
        val minUsernameLength = resources.getInteger(R.integer.sign_in_min_username_length)
        val minPasswordLength = resources.getInteger(R.integer.sign_in_min_password_length)

        // The pattern requires at least the minimum number of characters; with a minimum of 3,
        // "ab" fails and "abc" passes.
        mAwesomeValidation.addValidation(
            binding.loginUsernameField,
            ".{$minUsernameLength,}",
            getString(R.string.error_user_name_short_template, minUsernameLength)
        )
        mAwesomeValidation.addValidation(
            binding.loginPasswordField,
            ".{$minPasswordLength,}",
            getString(R.string.error_password_short_template, minPasswordLength)
        )

        // Returns before the keyboard is hidden and before any network check, so invalid input
        // never reaches the server.
        if (!mAwesomeValidation.validate()) return
        hideSoftKeyboard()

        // Null editable text becomes an empty string.
        val username = binding.loginUsernameField.text?.toString().orEmpty()
        val password = binding.loginPasswordField.text?.toString().orEmpty()
        loginWithWelmeViaCredentials(username, password)
    }

    private fun onClickForgotPassword() {
        // browse returns false when no activity can open the recovery URL; that case is reported
        // to App and shown to the user.
        if (!browse("https://" + getString(R.string.welmevia_app_root_host_endpoint) + "/recover")) {
            val noBrowserException = ActivityNotFoundException("This device doesn't have browser to display recover page.")
            App.submitException(noBrowserException)
            showErrorDialog("This device doesn't have browser to display recover page.")
        }
    }

    private fun loginWithWelmeViaCredentials(username: String, password: String) {
        // The account object is built up front but is only saved after the server call returns
        // without throwing.
        login(LoginMethod.USERNAME_AND_PASSWORD, WelmeviaAccount.fromWelmeviaCredentials(username, password)) {
            server.authenticateWithWelmeViaCredentials(username, password)
        }
    }

    /**
     * Checks connectivity first and returns early without a progress dialog or background work
     * when offline.
     */
    private fun login(method: LoginMethod, account: WelmeviaAccount, loginRequest: () -> Unit) {
        if (!ContextExtentions.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.network_error_no_connection))
            return
        }

        showProgress(getText(R.string.dialog_login))
        // Stored before the request runs, so the method is recorded even when the attempt fails.
        Injection.provideAppPreferences().signUpMethod = method.toString()

        // The request runs off the main thread; each uiThread block posts its work back to the UI.
        doAsync {
            try {
                // Orientation stays fixed while the request is in flight; the finally block
                // unlocks it whether the request succeeds or fails.
                lockOrientation()
                loginRequest()

                // Reached only if loginRequest did not throw; the server call signals failure by
                // throwing, and the catch below handles it.
                accountStore.saveAccount(account)
                uiThread {
                    TrackLoginEventCommand(method, true).track()
                    Injection.provideAppPreferences().setNonFirstUserSession()
                    startMainScreen()
                    App.get().rebuildWidgetsLayouts()
                    App.getDataManager().requestForceSync()
                    App.getDataManager().connectToWs()
                }
            } catch (e: Exception) {
                // Any exception from the request or the save is tracked as a failed login and
                // shown to the user.
                uiThread {
                    TrackLoginEventCommand(method, false).track()
                    processSignInException(e)
                }
            } finally {
                // Runs after either branch; because the success path also rebuilds widget layouts,
                // that rebuild happens twice after a successful login.
                uiThread {
                    dismissProgress()
                    App.get().rebuildWidgetsLayouts()
                    unlockOrientation()
                }
            }
        }
    }

    /**
     * The message may be null; it is passed unchanged to both the submitted exception and the
     * dialog.
     */
    internal fun processSignInException(e: Exception) {
        val errorMsg = e.message

        App.submitException(SignInException(errorMsg))
        showErrorDialog(errorMsg)
    }

    /**
     * Tags the login screen visit with the email method.
     */
    override fun trackVisit() {
        TrackVisitScreenEventCommand(
            TrackVisitScreenEventCommand.Screen.LOGIN,
            mapOf("method" to "email")
        ).track()
    }

    internal fun startMainScreen() {
        MainActivity.start(this)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, LoginWithEmailActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(getStartIntent(context))
        }
    }
}
