/*
 * Sign-up screen that creates a new team account from typed credentials or from a Google sign-in.
 * Input is validated on the main thread, and a request is built with any install campaign name and
 * source. A background thread sends it to the server and stores the account on success. The
 * outcome comes back as a sticky bus event that onEvent handles on the main thread: it clears the
 * running task, then either reports the error or opens the main screen. The static task, guarded
 * by LOCK, allows one request at a time.
 */
package com.welmevia.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.PatternsCompat;
import androidx.databinding.DataBindingUtil;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.api.Server;
import com.welmevia.api.exception.ServerException;
import com.welmevia.api.exception.SignInException;
import com.welmevia.api.json.CreateAccountProviderRequestJson;
import com.welmevia.api.json.CreateAccountRequestJson;
import com.welmevia.app.App;
import com.welmevia.app.AppPreferences;
import com.welmevia.app.Injection;
import com.welmevia.app.analytics.InstallCampaignSourceParser;
import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackSignUpEventCommand;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.data.account.WelmeviaAccount;
import com.welmevia.data.account.WelmeviaAccountStore;
import com.welmevia.data.model.contact.ContactAccountType;
import com.welmevia.databinding.ActivityCreateTeamAccountBinding;
import com.welmevia.event.BaseEvent;
import com.welmevia.helper.ViewExtentionsKt;
import com.welmevia.ui.root.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateTeamAccountActivity extends GoogleSignInActivity implements TrackablePage {
  /**
   * Key for the account type in both the launch intent and the saved instance state; the value is
   * the enum name.
   */
  private static final String EXTRA_ACCOUNT_TYPE = "extra_account_type";

  /**
   * Used to synchronize access to task field
   */
  private static final Object LOCK = new Object();
  /**
   * Static, so it outlives a recreated activity; null means no request is running. The two submit
   * paths set it under LOCK and onEvent clears it.
   */
  private static Thread task;
  private AppPreferences preferences;
  private ActivityCreateTeamAccountBinding binding;
  /**
   * Used when building requests; onCreate replaces this default.
   */
  private ContactAccountType accountType = ContactAccountType.TeamTrial;

  /**
   * Read from resources in onCreate and placed into regexes of the form ^.{n,}$. With n = 8, a
   * 7-character password fails.
   */
  int minPasswordLength;
  int minTeamTitleLength;

  public static void start(Context context, ContactAccountType accountType) {
    Intent starter = new Intent(context, CreateTeamAccountActivity.class);
    starter.putExtra(EXTRA_ACCOUNT_TYPE, accountType.name());
    context.startActivity(starter);
  }

  public CreateTeamAccountActivity() {
    preferences = Injection.provideAppPreferences();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // A saved state wins over the launch intent, so a recreated screen keeps its type; this runs
    // before super.onCreate.
    if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_ACCOUNT_TYPE)) {
      accountType = ContactAccountType.fromName(savedInstanceState.getString(EXTRA_ACCOUNT_TYPE));
    } else {
      accountType =
          ContactAccountType.fromName(getIntent().getStringExtra(EXTRA_ACCOUNT_TYPE));
    }

    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_create_team_account,
        null, false);
    setContentView(binding.getRoot());

    setTitle(R.string.ac_cta_title);
    displayHomeAsUp();

    minPasswordLength = getResources().getInteger(R.integer.account_min_password_length);
    minTeamTitleLength = getResources().getInteger(R.integer.account_min_team_title_length);
    trackVisit();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stored with putSerializable as a String, which getString in onCreate reads back.
    outState.putSerializable(EXTRA_ACCOUNT_TYPE, accountType.name());
    super.onSaveInstanceState(outState);
  }

  /**
   * Reached after a successful Google sign-in started by onClickButtonGoogleSignUp. Campaign
   * fields are set only when non-empty, and the team title comes from the form. FullName splits
   * the Google display name, so "Ann Lee Smith" sends "Ann" and "Lee Smith".
   */
  @Override
  protected void onGoogleSignedIn(@NonNull GoogleSignInAccount account) {
    String url = preferences.getInstallCampaignUrl();
    InstallCampaignSourceParser parser = new InstallCampaignSourceParser(url);
    CreateAccountProviderRequestJson requestJson = new CreateAccountProviderRequestJson();
    String campaignName = parser.getCampaignName();
    if (!campaignName.isEmpty()) {
      requestJson.adCampaignName = campaignName;
    }
    String campaignSource = parser.getCampaignSource();
    if (!campaignSource.isEmpty()) {
      requestJson.adCampaignSource = campaignSource;
    }
    requestJson.teamTitle = binding.acCtaTeamTitle.getText().toString();
    FullName fullName = new FullName(account.getDisplayName());
    requestJson.firstName = fullName.getFirstName();
    requestJson.lastName = fullName.getLastName();
    requestJson.authorizationCode = account.getServerAuthCode();
    requestJson.email = account.getEmail();

    Injection.provideAppPreferences().setSignUpMethod(LoginMethod.GOOGLE.toString());

    // If a request is already running, this sign-in is dropped. Otherwise the orientation stays
    // locked until onEvent unlocks it.
    synchronized (LOCK) {
      if (task != null) {
        return;
      } else {
        ViewExtentionsKt.lockOrientation(this);
        task = new CreateByProviderTask(requestJson, accountType);
        task.start();
      }
    }
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {
    googleSignOut();
  }

  /**
   * Validates the team title in two passes: first that it is not blank (the regex rejects empty
   * and whitespace-only text), then its minimum length, so only one message shows at a time.
   * Google sign-in starts only when both pass, and its result arrives in onGoogleSignedIn.
   */
  public void onClickButtonGoogleSignUp(View view) {
    HeapInternal.capture_android_view_View_xml_onClick(this, view, "onClickButtonGoogleSignUp");
    AwesomeValidation validation = new AwesomeValidation(ValidationStyle.BASIC);
    validation.addValidation(binding.acCtaTeamTitle, "^(?!\\s*$).+",
        getString(R.string.error_required));
    if (!validation.validate()) {
      return;
    }
    // Cleared so the required rule does not run again alongside the length rule.
    validation.clear();
    String teamTitleErrorMessage = getString(R.string.error_team_title_min_length_template,
        minTeamTitleLength);
    validation.addValidation(binding.acCtaTeamTitle, "^.{" + minTeamTitleLength + ",}$",
        teamTitleErrorMessage);
    if (!validation.validate()) {
      return;
    }

    hideSoftKeyboard();
    googleSignIn();
  }

  public void onClickButtonCreate(View view) {
    HeapInternal.capture_android_view_View_xml_onClick(this, view, "onClickButtonCreate");
    if (!validateCreateCredentials()) {
      return;
    }
    hideSoftKeyboard();

    String url = preferences.getInstallCampaignUrl();
    InstallCampaignSourceParser parser = new InstallCampaignSourceParser(url);
    CreateAccountRequestJson requestJson = new CreateAccountRequestJson();
    String campaignName = parser.getCampaignName();
    if (!campaignName.isEmpty()) {
      requestJson.adCampaignName = campaignName;
    }
    String campaignSource = parser.getCampaignSource();
    if (!campaignSource.isEmpty()) {
      requestJson.adCampaignSource = campaignSource;
    }
    requestJson.teamTitle = binding.acCtaTeamTitle.getText().toString();
    FullName fullName = new FullName(binding.acCtaFullName.getText().toString());
    requestJson.firstName = fullName.getFirstName();
    requestJson.lastName = fullName.getLastName();
    requestJson.email = binding.acCtaEmail.getText().toString();
    requestJson.password = binding.acCtaPassword.getText().toString();
    // TeamFree maps to FREE and any other type to TRIAL; the same test picks the tracking
    // endpoint.
    requestJson.accountType = (accountType == ContactAccountType.TeamFree) ? "FREE" : "TRIAL";
    TrackSignUpMethodEndpoint signUpMethod =
        (accountType == ContactAccountType.TeamFree) ? TrackSignUpMethodEndpoint.CREATE_TEAM_FREE :
            TrackSignUpMethodEndpoint.CREATE_TEAM_TRIAL;
    Injection.provideAppPreferences().setSignUpMethod(LoginMethod.USERNAME_AND_PASSWORD
        .toString());

    // onEvent dismisses the progress dialog shown here, under the same lock that clears the task.
    synchronized (LOCK) {
      showProgress(getText(R.string.dialog_login));
      if (task != null) {
        return;
      } else {
        ViewExtentionsKt.lockOrientation(this);
        task = new CreateByCredentialsTask(signUpMethod, requestJson);
        task.start();
      }
    }
  }

  /**
   * Returns false after the first pass if any field is blank, so format messages never appear for
   * empty fields. The second pass adds to the same validator without clearing it, so the required
   * rules run again together with the title and password lengths, the email pattern and a
   * full-name rule that rejects the symbols listed in its character class.
   */
  private boolean validateCreateCredentials() {
    AwesomeValidation validation = new AwesomeValidation(ValidationStyle.BASIC);
    validation.addValidation(binding.acCtaTeamTitle, "^(?!\\s*$).+",
        getString(R.string.error_required));
    validation.addValidation(binding.acCtaFullName, "^(?!\\s*$).+",
        getString(R.string.error_required));
    validation.addValidation(binding.acCtaEmail, "^(?!\\s*$).+",
        getString(R.string.error_required));
    validation.addValidation(binding.acCtaPassword, "^(?!\\s*$).+",
        getString(R.string.error_required));
    if (!validation.validate()) {
      return false;
    }

    String teamTitleErrorMessage = getString(R.string.error_team_title_min_length_template,
        minTeamTitleLength);
    validation.addValidation(binding.acCtaTeamTitle, "^.{" + minTeamTitleLength + ",}$",
        teamTitleErrorMessage);
    validation.addValidation(binding.acCtaEmail, PatternsCompat.EMAIL_ADDRESS.toString(),
        getString(R.string.error_email_is_not_valid));
    String passwordErrorMessage = getString(R.string.error_password_short_template,
        minPasswordLength);
    validation.addValidation(binding.acCtaPassword, "^.{" + minPasswordLength + ",}$",
        passwordErrorMessage);
    validation.addValidation(binding.acCtaFullName, "[^<>\\[\\]\\{\\}|\\\\\\/^~%#:;,.!@#^&*()_+=\"'$%?]+",
        getString(R.string.error_name_is_not_valid));

    return validation.validate();
  }

  @Override
  public boolean useSystemActionBar() {
    return true;
  }

  /**
   * The event is sticky, so a result posted while no screen was subscribed is still delivered
   * later. Removing it first keeps it from being handled twice, and clearing the task under LOCK
   * lets a new attempt start.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(CreateTaskResultEvent event) {
    EventBus eventBus = Injection.provideEventBus();
    eventBus.removeStickyEvent(event);
    synchronized (LOCK) {
      ViewExtentionsKt.unlockOrientation(this);
      dismissProgress();
      task = null;
    }

    if (event.hasError()){
      // After a failed Google sign-up the account is signed out, directly when connected or
      // through onConnected after connecting.
      if (event.signUpMethod == TrackSignUpMethodEndpoint.SIGN_UP_WITH_EXTERNAL_PROVIDER) {
        if (googleApiClient.isConnected()) {
          googleSignOut();
        } else {
          googleApiClient.connect();
        }
      }

      showErrorDialog(event.getException().getMessage());

      App.submitException(new SignInException(event.getException().getMessage()));

      new TrackSignUpEventCommand(event.signUpMethod,
              false, event.getException().getMessage()).track();
    } else {
      // On success the session is marked as not the first, a full sync is forced, the websocket
      // connection opens and the main screen starts.
      new TrackSignUpEventCommand(event.signUpMethod, true).track();

      Injection.provideAppPreferences().setNonFirstUserSession();
      App.getDataManager().requestForceSync();
      App.getDataManager().connectToWs();

      MainActivity.start(this);
    }
  }

  /**
   * Result of a sign-up attempt. signUpMethod is the endpoint reported to analytics. The
   * two-argument form hands the failure to BaseEvent, which onEvent reads through hasError and
   * getException.
   */
  public static class CreateTaskResultEvent extends BaseEvent {
    public final TrackSignUpMethodEndpoint signUpMethod;

    public CreateTaskResultEvent(TrackSignUpMethodEndpoint signUpMethod) {
      this.signUpMethod = signUpMethod;
    }

    public CreateTaskResultEvent(TrackSignUpMethodEndpoint signUpMethod, Exception e) {
      super(e);
      this.signUpMethod = signUpMethod;
    }
  }

  /**
   * Static, so the thread keeps no reference to the activity. Its dependencies are fetched when it
   * is built in the click handler, not in run.
   */
  private static class CreateByCredentialsTask extends Thread {
    private Server server;
    private WelmeviaAccountStore accountStore;
    private EventBus eventBus;
    private final CreateAccountRequestJson requestJson;
    private final TrackSignUpMethodEndpoint trackEndpoint;

    private CreateByCredentialsTask(TrackSignUpMethodEndpoint trackEndpoint,
        CreateAccountRequestJson requestJson) {
      server = Injection.provideServer();
      accountStore = Injection.provideWelmeviaAccountStore();
      eventBus = Injection.provideEventBus();
      this.requestJson = requestJson;
      this.trackEndpoint = trackEndpoint;
    }

    @Override
    public void run() {
      // The account is saved only after the server call returns; a ServerException becomes a
      // failure event.
      try {
        server.signUpTeamByCredentials(requestJson);

        accountStore.saveAccount(WelmeviaAccount.fromWelmeviaCredentials(requestJson.email,
            requestJson.password));

        eventBus.postSticky(new CreateTaskResultEvent(trackEndpoint));
      } catch (ServerException e) {
        eventBus.postSticky(new CreateTaskResultEvent(trackEndpoint, e));
      }
    }
  }

  /**
   * Same flow as the credentials task, but for a Google sign-up: the account is saved by email.
   * Every result is tagged SIGN_UP_WITH_EXTERNAL_PROVIDER, which onEvent checks before signing out
   * of Google.
   */
  private static class CreateByProviderTask extends Thread {
    private Server server;
    private WelmeviaAccountStore accountStore;
    private EventBus eventBus;
    private final CreateAccountProviderRequestJson requestJson;
    private ContactAccountType accountType;

    private CreateByProviderTask(CreateAccountProviderRequestJson requestJson,
        ContactAccountType accountType) {
      server = Injection.provideServer();
      accountStore = Injection.provideWelmeviaAccountStore();
      eventBus = Injection.provideEventBus();
      this.requestJson = requestJson;
      this.accountType = accountType;
    }

    @Override
    public void run() {
      try {
        server.signUpTeamByProvider(requestJson, accountType);

        accountStore.saveAccount(WelmeviaAccount.fromGoogleCredentials(requestJson.email));

        eventBus.postSticky(
            new CreateTaskResultEvent(TrackSignUpMethodEndpoint.SIGN_UP_WITH_EXTERNAL_PROVIDER));
      } catch (ServerException e) {
        eventBus.postSticky(
            new CreateTaskResultEvent(TrackSignUpMethodEndpoint.SIGN_UP_WITH_EXTERNAL_PROVIDER, e));
      }
    }
  }

  /**
   * Called at the end of onCreate to report a visit to the sign-up screen.
   */
  @Override
  public void trackVisit() {
    new TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.SIGN_UP, null).track();
  }
}
