/*
 * Signs a new user up and joins them to an existing team, either with a typed name, email and
 * password or through Google sign-in, using the invite GUID found in the invitation link field.
 * Both paths build a request that carries any install campaign name and source, lock orientation,
 * call the server on a background thread, save the account locally and post a sticky
 * JoinTaskResultEvent. onEvent receives that event on the main thread, removes it and unlocks
 * orientation. On failure it shows the error, and on the Google path it also clears the Google
 * session. On success it tracks the sign-up, forces a sync, connects the websocket and opens the
 * main screen.
 */
package com.welmevia.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welmevia.R
import com.welmevia.api.Server
import com.welmevia.api.exception.ServerException
import com.welmevia.api.exception.SignInException
import com.welmevia.api.json.CreateAccountProviderRequestJson
import com.welmevia.api.json.CreateAccountRequestJson
import com.welmevia.app.App
import com.welmevia.app.AppPreferences
import com.welmevia.app.Injection
import com.welmevia.app.analytics.InstallCampaignSourceParser
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackSignUpEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.account.WelmeviaAccount
import com.welmevia.data.account.WelmeviaAccountStore
import com.welmevia.databinding.ActivityJoinExistingTeamBinding
import com.welmevia.event.BaseEvent
import com.welmevia.helper.lockOrientation
import com.welmevia.helper.unlockOrientation
import com.welmevia.ui.account.TrackSignUpMethodEndpoint.JOIN_TEAM_WITH_CREDENTIALS
import com.welmevia.ui.account.TrackSignUpMethodEndpoint.JOIN_TEAM_WITH_EXTERNAL_PROVIDER
import com.welmevia.ui.root.MainActivity
import com.welmevia.ui.userprofile.MyAccountActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import java.util.Locale
import java.util.regex.Pattern

class JoinExistingTeamActivity : GoogleSignInActivity(), JoinTeamClickHandler, OnAlreadyLoggedInErrorRead, TrackablePage {

    private lateinit var binding: ActivityJoinExistingTeamBinding

    /**
     * Read from resources in onCreate before the existing-account check; validate uses it both in
     * the length pattern and in the error message.
     */
    private var minPasswordLength = 0
    private val preferences: AppPreferences by lazy {
        Injection.provideAppPreferences()
    }
    private val server: Server by lazy {
        Injection.provideServer()
    }
    private val accountStore: WelmeviaAccountStore by lazy {
        Injection.provideWelmeviaAccountStore()
    }

    private val installCampaignSourceParser: InstallCampaignSourceParser by lazy {
        InstallCampaignSourceParser(preferences.installCampaignUrl)
    }

    /**
     * Empty when the launching intent has no data URI; a non-blank value prefills the invitation
     * field and decides which screen trackVisit reports.
     */
    private val invitationLinkFromIntent: String get() = intent.dataString.orEmpty()

    /**
     * Reads the field's current text, not the intent, lowercases it and returns the first
     * 8-4-4-4-12 hex GUID found, so "Join 1234ABCD-0000-0000-0000-00000000000F" gives
     * "1234abcd-0000-0000-0000-00000000000f"; returns "" when nothing matches, and validate only
     * checks that the field is not blank.
     */
    private val invitationGuid: String
        get() {
            val regGuid =
                Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")
            val matcher = regGuid.matcher(binding.joinTeamInvitationLink.text.toString().lowercase(Locale.getDefault()))
            return if (matcher.find()) {
                matcher.group()
            } else {
                ""
            }
        }

    override fun useSystemActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_join_existing_team, null, false)
        setContentView(binding.root)
        binding.clickHandler = this

        setTitle(R.string.ac_jet_title)

        displayHomeAsUp()

        minPasswordLength = resources.getInteger(R.integer.account_min_password_length)
        // Returning here skips prefilling and visit tracking; acknowledging the dialog calls
        // onLoggedInErrorRead, which leaves for the account screen.
        if (accountStore.hasAccount()) {
            AlreadyLoggedInErrorDialogFragment.newInstance().show(supportFragmentManager)
            return
        }

        if (!invitationLinkFromIntent.isBlank()) {
            binding.joinTeamInvitationLink.setText(invitationLinkFromIntent)
        }

        trackVisit()
    }

    /**
     * Runs after Google sign-in succeeds; same flow as onCreateAccountClick, but the request sends
     * the Google server auth code instead of a password.
     */
    override fun onGoogleSignedIn(account: GoogleSignInAccount) {
        hideSoftKeyboard()
        val request = createGoogleSignUpRequestJson(account)

        Injection.provideAppPreferences().setSignUpMethod(LoginMethod.GOOGLE.toString())

        showProgress(getText(R.string.dialog_login))
        // The block does not touch views; its outcome reaches the UI only through the sticky
        // event, which EventBus also delivers to a subscriber that registers after it was posted.
        doAsync {
            try {
                // Orientation stays locked until onEvent unlocks it, so the screen is not rotated
                // while the request runs.
                this@JoinExistingTeamActivity.lockOrientation()
                server.signUpAndJoinToTeamByProvider(request)
                Injection.provideWelmeviaAccountStore().saveAccount(WelmeviaAccount.fromGoogleCredentials(request.email))
                Injection.provideEventBus().postSticky(JoinTaskResultEvent(JOIN_TEAM_WITH_EXTERNAL_PROVIDER))
            } catch (e: ServerException) {
                Injection.provideEventBus().postSticky(JoinTaskResultEvent(JOIN_TEAM_WITH_EXTERNAL_PROVIDER, e))
            }
        }
    }

    /**
     * onEvent calls connect() after a Google-path failure when the client was disconnected;
     * signing out once connected completes that cleanup.
     */
    override fun onConnected(bundle: Bundle?) {
        googleSignOut()
    }

    override fun onGoogleSignUpClick() {
        googleSignIn()

    }

    /**
     * Nothing is sent unless validate passes; the typed email and password are then also stored
     * with the local account.
     */
    override fun onCreateAccountClick() {
        if (!validate()) return
        hideSoftKeyboard()

        val request = createManualCredentialsRequestJson()
        Injection.provideAppPreferences().setSignUpMethod(LoginMethod.USERNAME_AND_PASSWORD.toString())

        showProgress(getText(R.string.dialog_login))
        doAsync {
            try {
                this@JoinExistingTeamActivity.lockOrientation()
                server.signUpAndJoinToTeamByCredentials(request)
                Injection.provideWelmeviaAccountStore().saveAccount(WelmeviaAccount.fromWelmeviaCredentials(request.email, request.password))
                Injection.provideEventBus().postSticky(JoinTaskResultEvent(JOIN_TEAM_WITH_CREDENTIALS))
            } catch (e: ServerException) {
                Injection.provideEventBus().postSticky(JoinTaskResultEvent(JOIN_TEAM_WITH_CREDENTIALS, e))
            }
        }
    }

    /**
     * Campaign fields are set only when the parser returns a non-empty value, otherwise the
     * request keeps its own defaults; first and last names come from FullName applied to the
     * single full-name field.
     */
    private fun createManualCredentialsRequestJson(): CreateAccountRequestJson {
        val request = CreateAccountRequestJson()
        if (installCampaignSourceParser.campaignName.isNotEmpty()) {
            request.adCampaignName = installCampaignSourceParser.campaignName
        }
        if (installCampaignSourceParser.campaignSource.isNotEmpty()) {
            request.adCampaignSource = installCampaignSourceParser.campaignSource
        }
        request.inviteGuid = invitationGuid
        val fullName = FullName(binding.joinTeamFullName.text.toString())
        request.firstName = fullName.firstName
        request.lastName = fullName.lastName
        request.email = binding.joinTeamEmail.text.toString()
        request.password = binding.joinTeamPassword.text.toString()
        return request
    }

    private fun createGoogleSignUpRequestJson(googleAccount: GoogleSignInAccount): CreateAccountProviderRequestJson {
        val request = CreateAccountProviderRequestJson()
        if (installCampaignSourceParser.campaignName.isNotEmpty()) {
            request.adCampaignName = installCampaignSourceParser.campaignName
        }
        if (installCampaignSourceParser.campaignSource.isNotEmpty()) {
            request.adCampaignSource = installCampaignSourceParser.campaignSource
        }
        request.inviteGuid = invitationGuid
        val fullName = FullName(googleAccount.displayName)
        request.firstName = fullName.firstName
        request.lastName = fullName.lastName
        // The server receives Google's server auth code rather than a password.
        request.authorizationCode = googleAccount.serverAuthCode
        request.email = googleAccount.email
        return request
    }

    private fun validate(): Boolean = with(AwesomeValidation(ValidationStyle.BASIC)) {
        addValidation(binding.joinTeamInvitationLink, "^(?!\\s*$).+", getString(R.string.error_required))
        addValidation(binding.joinTeamFullName, "^(?!\\s*$).+", getString(R.string.error_required))
        addValidation(binding.joinTeamEmail, "^(?!\\s*$).+", getString(R.string.error_required))
        addValidation(binding.joinTeamPassword, "^(?!\\s*$).+", getString(R.string.error_required))
        if (!validate()) return@with false
        addValidation(binding.joinTeamEmail, ".+@.+\\..+", getString(R.string.error_email_is_not_valid))
        val passwordErrorMessage = getString(R.string.error_password_short_template, minPasswordLength)
        addValidation(binding.joinTeamPassword, "^.{$minPasswordLength,}$", passwordErrorMessage)
        return@with validate()
    }

    /**
     * The event is removed first so it is not delivered again after re-registration; progress is
     * dismissed and orientation unlocked in both outcomes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: JoinTaskResultEvent) {
        Injection.provideEventBus().removeStickyEvent(event)
        dismissProgress()
        this.unlockOrientation()
        if (event.hasError()) {
            // On the Google path the session is cleared: signed out if connected, otherwise
            // connect() leads to onConnected, which signs out; a null client is left as is.
            if (event.signUpMethod == JOIN_TEAM_WITH_EXTERNAL_PROVIDER) {
                val googleApiClient = googleApiClient
                when {
                    googleApiClient == null -> {
                    }
                    googleApiClient.isConnected -> {
                        googleSignOut()
                    }
                    else -> {
                        googleApiClient.connect()
                    }
                }
            }
            // The same exception message is shown to the user, submitted as a SignInException and
            // attached to the failed sign-up tracking event.
            showErrorDialog(event.exception.message)
            App.submitException(SignInException(event.exception.message))
            TrackSignUpEventCommand(event.signUpMethod, false, event.exception.message).track()
        } else {
            // This activity is not finished here; MainActivity is started on top of it after the
            // sync and websocket requests.
            TrackSignUpEventCommand(event.signUpMethod, true).track()
            Injection.provideAppPreferences().setNonFirstUserSession()
            Injection.provideSyncManager().requestForceSync()
            App.getDataManager().connectToWs()
            MainActivity.start(this)
        }
    }

    /**
     * Finishing keeps Back from returning to the sign-up form.
     */
    override fun onLoggedInErrorRead() {
        ContextCompat.startActivity(this, MyAccountActivity.getStartIntent(this), null)
        finish()
    }

    /**
     * Records which sign-up path ran; the two-argument constructor hands the exception to
     * BaseEvent, from which onEvent reads hasError() and exception.
     */
    class JoinTaskResultEvent : BaseEvent {
        val signUpMethod: TrackSignUpMethodEndpoint

        constructor(signUpMethod: TrackSignUpMethodEndpoint) {
            this.signUpMethod = signUpMethod
        }

        constructor(signUpMethod: TrackSignUpMethodEndpoint, exception: Exception) : super(exception) {
            this.signUpMethod = signUpMethod
        }
    }

    /**
     * Reports the invitation screen only when the launching intent carried a data URI; plain
     * sign-up otherwise.
     */
    override fun trackVisit() {
        if (!invitationLinkFromIntent.isBlank()) {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.SIGN_UP_BY_INVITATION).track()
        } else {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.SIGN_UP).track()
        }
    }

    companion object {
        /**
         * The intent has no data, so the invitation field starts empty and the visit counts as
         * plain sign-up.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, JoinExistingTeamActivity::class.java))
        }
    }
}
