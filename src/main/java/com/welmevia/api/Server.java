/*
 * Wraps the Retrofit ApiService with one method per remote operation, each passing its call
 * through makeCall and returning the parsed JSON, one of its fields, or nothing. An OkHttp
 * interceptor adds api_key, api_ver and, once set, session_id to every request, reading the
 * current sessionId field each time, so logging in or out changes what later requests send.
 * Authentication and sign-up responses set sessionId and level, persist them through
 * AppPreferences and start a background GetUserTask. That task fetches the user's profile and
 * posts a GetUserResultEvent, which this instance receives in onEvent because it registers on the
 * event bus when constructed.
 */
package com.welmevia.api;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.welmevia.api.exception.ServerException;
import com.welmevia.api.json.ApiError;
import com.welmevia.api.json.ArchiveJson;
import com.welmevia.api.json.AuthenticateResponseJson;
import com.welmevia.api.json.BillingJson;
import com.welmevia.api.json.BusinessJson;
import com.welmevia.api.json.ChatMessageJson;
import com.welmevia.api.json.ChatRoomJson;
import com.welmevia.api.json.ContactJson;
import com.welmevia.api.json.CreateAccountProviderRequestJson;
import com.welmevia.api.json.CreateAccountRequestJson;
import com.welmevia.api.json.ExternalAccountStatusJson;
import com.welmevia.api.json.FileDataJson;
import com.welmevia.api.json.FileQuotaJson;
import com.welmevia.api.json.InfoJson;
import com.welmevia.api.json.ItemHistoryJson;
import com.welmevia.api.json.ItemJson;
import com.welmevia.api.json.TagJson;
import com.welmevia.api.json.TimeLogResponseJson;
import com.welmevia.api.json.UpdateAvatarJson;
import com.welmevia.api.json.UserPreferencesJson;
import com.welmevia.app.App;
import com.welmevia.app.AppPreferences;
import com.welmevia.app.Injection;
import com.welmevia.app.analytics.Analytics;
import com.welmevia.data.mapper.ChatMessageMapper;
import com.welmevia.data.mapper.ContactMapper;
import com.welmevia.data.mapper.UserPreferencesMapper;
import com.welmevia.data.model.UserPreferences;
import com.welmevia.data.model.chat.ChatMessage;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactAccountType;
import com.welmevia.data.model.contact.ContactSubscription;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.event.BaseEvent;
import com.welmevia.fcm.FcmRegistrator;
import com.welmevia.helper.EventBusExtentions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Retrofit;

import timber.log.Timber;

public class Server {

  public static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
  public static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
  public static final String PROVIDER_GOOGLE = "GOOGLE";

  /**
   * Read once when the class loads and used as the Retrofit base URL for every instance.
   */
  private static final String URL_API = App.getProperties().getApiUrl();

  @NonNull
  private final ApiService apiService;

  private final String apiVersion;

  private final String apiKey;

  private final AppPreferences preferences;

  /**
   * Guards getUserTask so that fillUserDataAtServices and onEvent, which run on different threads,
   * see a consistent value.
   */
  private final Object lockGetUserTask = new Object();

  /**
   * Non-null while a profile fetch is running; fillUserDataAtServices sets it and onEvent clears
   * it.
   */
  private Thread getUserTask;

  /**
   * Account level from the last authentication response, -1 after logout; saveItem drops the
   * "shared" field when this is below 100.
   */
  private int level = -1;

  /**
   * Empty or null means not signed in, in which case the interceptor sends no session_id.
   */
  private String sessionId = null;

  public Server() {
    // Registration lets onEvent receive the GetUserResultEvent posted by GetUserTask.
    EventBusExtentions.registerSafely(Injection.provideEventBus(), this);

    preferences = Injection.provideAppPreferences();
    // Restores the previous session so requests are authenticated right after start without
    // signing in again.
    sessionId = preferences.getServerSessionId();
    level = preferences.getServerLevel();
    apiVersion = App.getProperties().getApiVersion();
    apiKey = App.getProperties().getApiKey();

    final Retrofit retrofit = createRetrofit(URL_API);
    apiService = retrofit.create(ApiService.class);
  }

  @Nullable
  public static ApiError getApiErrorFromResponse(String string) {
    try {
      if (Strings.isNullOrEmpty(string)) {
        return null;
      } else {
        return LoganSquare.parse(string, ApiError.class);
      }
    } catch (Exception e) {
      Timber.e(e);
      return null;
    }
  }

  /**
   * All remote calls go through this single helper, which hands the call to the Kotlin extension
   * along with this instance.
   */
  private <T> T makeCall(Call<T> call) throws ServerException {
    return ServerExtentionsKt.makeCall(this, call);
  }

  public void addItemComment(Item item, String comment) throws ServerException {
    makeCall(apiService.addComment(item.getGuid(), comment));
  }

  public void addItemComment(String itemGuid, String comment) throws ServerException {
    makeCall(apiService.addComment(itemGuid, comment));

  }

  /**
   * The date is sent as a day only (yyyy-MM-dd, English locale); the method returns the logId of
   * the created entry.
   */
  public long addTimeLog(long itemId, Date date, long duration, long description) throws ServerException {

    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.ENGLISH);
    return makeCall(apiService.addTimeLog(itemId, sdf.format(date), duration, description)).logId;
  }

  public void authenticateExternal(String token, String existingEmail) throws ServerException {
    // Always uses the Google provider; on success the session is stored and the profile fetch
    // starts, with the account marked as not newly created.
    AuthenticateResponseJson authenticateResponse = makeCall(apiService.authenticateExternal(PROVIDER_GOOGLE, token, existingEmail));
    processAuthenticateResponse(authenticateResponse, false);
  }

  /**
   * Authenticates new user.
   *
   * @param username User's email
   * @param password User's password
   * @throws ServerException error dring signing in.
   */
  public void authenticateWithWelmeViaCredentials(String username, String password) throws ServerException {
    AuthenticateResponseJson authenticateResponse = makeCall(apiService.authenticate(username, password));
    processAuthenticateResponse(authenticateResponse, false);
  }

  public void subscribeInitial(String email, String providerToken) throws ServerException {
    makeCall(apiService.subscribeInitial(email, providerToken));
  }

  private Retrofit createRetrofit(String baseUrl) {
    // The interceptor runs on every request, so the query parameters reflect sessionId at the time
    // each request is sent, not when the client was built.
    OkHttpClient client = OkHttpFactory.buildOkHttpClient(new Interceptor() {
      @Override
      public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl originalHttpUrl = originalRequest.url();
        HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder();
        urlBuilder.addQueryParameter("api_key", apiKey).addQueryParameter("api_ver", apiVersion);
        // Before authentication, or after logout sets sessionId to "", the session_id parameter is
        // omitted entirely rather than sent empty.
        if (!Strings.isNullOrEmpty(sessionId)) {
          urlBuilder.addQueryParameter("session_id", sessionId);
        }

        Request request = originalRequest.newBuilder().url(urlBuilder.build()).build();

        return chain.proceed(request);
      }
    });

    return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(LoganSquareConverterFactory.create()).build();
  }

  public void deleteContact(Long contactId) throws ServerException {
    makeCall(apiService.deleteContact(contactId));
  }

  public void deleteItem(Long itemId) throws ServerException {
    makeCall(apiService.deleteItem(itemId));
  }

  public void deleteItemComment(long commentId) throws ServerException {
    makeCall(apiService.deleteItemComment(commentId));
  }

  /**
   * Removes instance from server, but stays parent item intact.
   */
  public void deleteItemInstance(ItemInstance itemInstance) throws ServerException {
    final long itemId = itemInstance.getItem().getExternalId();

    // The instance is identified by its combined date and time, formatted with milliseconds and a
    // numeric zone offset in the US locale.
    final SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT_PATTERN, Locale.US);
    final String dateStr = format.format(itemInstance.getDateInstanceCombined());
    makeCall(apiService.deleteItemInstance(itemId, dateStr));
  }

  public void deleteTimeLog(long logId) throws ServerException {
    makeCall(apiService.deleteTimeLog(logId));
  }

  public List<TagJson> loadTags() throws ServerException {
    return makeCall(apiService.getTags());
  }

  public TagJson createTag(String name, long businessId) throws ServerException {
    return makeCall(apiService.createTag(name, businessId));
  }

  public TagJson updateTag(long tagId, String name) throws ServerException {
    return makeCall(apiService.updateTag(tagId, name));
  }

  public void deleteTag(long tagId) throws ServerException {
    makeCall(apiService.deleteTag(tagId));
  }

  /**
   * Fill user's data at all local services.
   */
  private void fillUserDataAtServices(boolean newlyCreated) {
    // A second call while a fetch is still running returns at once, so at most one GetUserTask
    // exists at a time.
    synchronized (lockGetUserTask) {
      // Prevent multi calls of this method.
      if (getUserTask != null) {
        return;
      }

      // Network is unavailable. Client application will make it later.
      if (!App.isNetworkAvailable()) {
        return;
      }

      getUserTask = new GetUserTask(this, newlyCreated);
      getUserTask.start();
    }
  }

  public List<ContactJson> getContactsList() throws ServerException {
    return makeCall(apiService.getContacts());
  }

  public FileDataJson getFileData(Item item) throws ServerException {
    return makeCall(apiService.getFileUrl(item.getExternalId()));
  }

  public FileQuotaJson getFileQuota() throws ServerException {
    return makeCall(apiService.getFileQuota());
  }

  public List<ItemHistoryJson> getItemHistory(Item item) throws ServerException {
    return makeCall(apiService.getItemHistory(item.getGuid()));
  }

  public List<ItemHistoryJson> getItemHistory(String parentGuid) throws ServerException {
    return makeCall(apiService.getItemHistory(parentGuid));
  }

  public List<ItemJson> getItemList() throws ServerException {
    return makeCall(apiService.getItems());
  }

  public List<ChatRoomJson> getChatRooms() throws ServerException {
    return makeCall(apiService.getChatRooms());
  }

  public ChatRoomJson createChatRoom(long teamId, String name) throws ServerException {
    // The second argument is always sent as an empty string.
    return makeCall(apiService.createChatRoom(teamId, "", name));
  }

  public List<ChatMessageJson> getChatHistory(
          String chatRoomGuid, int lastMessageId, int count) throws ServerException {

    return makeCall(apiService.getChatHistory(chatRoomGuid, lastMessageId, count));
  }

  public ChatMessageJson sendChatMessage(String chatRoomGuid, ChatMessage chatMessage) throws ServerException {
    ChatMessageJson json = new ChatMessageMapper().marshal(chatMessage);
    return makeCall(apiService.sendMessage(chatRoomGuid, json));
  }

  public void deleteChatMessage(String chatRoomGuid, String chatMessageGuid) throws ServerException {
    makeCall(apiService.deleteMessage(chatRoomGuid, chatMessageGuid));
  }

  public void readAllMessages(String chatRoomGuid) throws ServerException {
    makeCall(apiService.readAllMessages(chatRoomGuid));
  }

  public int getLevel() {
    return level;
  }

  public TimeLogResponseJson getTimeLogs(Item item) throws ServerException {
    return makeCall(apiService.getTimeLogs(item.getGuid()));
  }

  public ContactJson getUserInfo() throws ServerException {
    return makeCall(apiService.getUserInfo());
  }

  /**
   * Builds a partial update: only keys that have a value are sent, so absent fields stay unchanged
   * on the server.
   */
  public InfoJson updateUserInfo(@Nullable String firstName,
                                 @Nullable String lastName,
                                 @Nullable String email,
                                 @Nullable String loginId) throws ServerException {

    // A TreeMap sends the fields ordered by key name.
    final Map<String, String> fields = new TreeMap<>();
    // Names are sent whenever they are non-null, so "" clears a name; email and loginId below are
    // skipped when empty. For example, firstName "" and email "" send only firstname="".
    if (firstName != null) {
      fields.put("firstname", firstName);
    }
    if (lastName != null) {
      fields.put("lastname", lastName);
    }
    if (!TextUtils.isEmpty(email)) {
      fields.put("email", email);
    }
    if (!TextUtils.isEmpty(loginId)) {
      fields.put("loginId", loginId);
    }

    return makeCall(apiService.updateUserInfo(fields));
  }

  public UserPreferencesJson getUserPreferences() throws ServerException {
    return makeCall(apiService.getUserPreferences());
  }

  public void updateUserPreferences(UserPreferences userPreferences) throws ServerException {
    UserPreferencesJson json = new UserPreferencesMapper().marshal(userPreferences);

    makeCall(apiService.updateUserPreferences(json));
  }

  public BusinessJson getBusinessInfo() throws ServerException {
    return makeCall(apiService.getBusinessInfo());
  }

  public void acceptInvitationToTeam(long businessId) throws ServerException {
    makeCall(apiService.approveBusinessInvitation(businessId));
  }

  public void rejectInvitationToTeam(long businessId) throws ServerException {
    makeCall(apiService.declineBusinessInvitation(businessId));
  }

  public void inviteContact(String firstName, String lastName, String email) throws ServerException {
    makeCall(apiService.inviteTeamContact(firstName, lastName, email, "app"));
  }

  public ArchiveJson getArchiveItems(int offset, int limit, String text) throws ServerException {
    // The service method takes limit before offset, so the two are passed in the reverse of this
    // method's order; the other constants select archived items.
    return makeCall(apiService.getArchiveItems(limit, offset, true, text, "archived", 1));
  }

  public List<ItemJson> getParentArchiveItems(long parentId, String text) throws ServerException {
    return makeCall(apiService.getParentArchiveItems(parentId, text, "archived", 1));
  }

  public void restoreArchived(@NonNull String guid) throws ServerException {
    makeCall(apiService.restoreArchived(guid));
  }

  public void restoreArchivedCopy(@NonNull String guid) throws ServerException {
    makeCall(apiService.restoreArchivedCopy(guid));
  }

  public void archiveItem(@NonNull String guid) throws ServerException {
    makeCall(apiService.archiveItem(guid));
  }

  public boolean isSessionIdEmpty() {
    // TextUtils.isEmpty treats both null and "" as empty, which covers the initial null and the ""
    // that logout sets.
    return TextUtils.isEmpty(sessionId);
  }

  public boolean isSessionIdFilled() {
    return !isSessionIdEmpty();
  }

  public void logout() {
    // Unregistering runs first, while sessionId is still set, so the interceptor still attaches
    // session_id to that request.
    unregisterDevice();
    sessionId = "";
    level = -1;

    // Writes the cleared session and level to preferences and also resets the stored calendar date
    // and assignee filter.
    saveData();
  }

  @Subscribe
  public void onEvent(GetUserResultEvent event) {
    synchronized (lockGetUserTask) {
      try {
        if (event.hasError()) {
          App.submitException(event.getException());
          return;
        }

        Contact user = event.User;
        if (user == null) {
          return;
        }

        Analytics.setUser(user, event.CreateAccount);
      } finally {
        // Cleared in finally so that an error or a null user still allows a later
        // fillUserDataAtServices call to start a new task.
        getUserTask = null;
      }
    }
  }

  public void registerDevice(String token) throws ServerException {
    // The device model is sent along with the push token.
    makeCall(apiService.registerDevice(token, Build.MODEL));
  }

  private void saveData() {
    preferences.setServerSessionId(sessionId);
    preferences.setServerLevel(level);
    // Besides persisting the session, each save resets calendar state, which happens on login as
    // well as on logout.
    preferences.clearCalendarDate();
    preferences.clearCalendarFilterAssigneeId();
  }

  public ItemJson saveItem(ItemJson itemJson) throws ServerException, JSONException, IOException {
    return saveItem(itemJson, null);
  }

  public ItemJson modifyItemInstance(ItemJson.ItemJsonInstanceOut instance) throws ServerException, JSONException, IOException {
    // Instances are always sent to the update endpoint, so parentGuid is stripped just as saveItem
    // does for existing items.
    final Map<String, String> fields = new ItemKeyValueMapper(instance).get();

    if (fields.containsKey("parentGuid")) {
      fields.remove("parentGuid");
    }

    return makeCall(apiService.saveItem(fields));
  }

  private ItemJson saveItem(ItemJson itemJson, Map<String, String> extraFields) throws ServerException, JSONException, IOException {
    final Map<String, String> fields = new ItemKeyValueMapper(itemJson).get();

    if (extraFields != null) {
      // Extra fields override mapped ones that share the same key.
      fields.putAll(extraFields);
    }

    // Accounts with a level below 100 never send the "shared" field.
    if (level < 100) {
      fields.remove("shared");
    }

    // Missing dates are sent as empty strings so that the keys are always present in the request.
    if (fields.get("end_date") == null) {
      fields.put("end_date", "");
    }

    if (fields.get("start_date") == null) {
      fields.put("start_date", "");
    }

    ItemJson savedItem;
    // An id of 0 marks an item that has not yet been stored on the server, so it is created; any
    // other id updates the existing item.
    if (itemJson.id == 0) {
      savedItem = makeCall(apiService.createItem(fields));
    } else {
      if (fields.containsKey("parentGuid")) {
        fields.remove("parentGuid");
      }
      savedItem = makeCall(apiService.saveItem(fields));
    }

    // The passed itemJson is updated in place with the server's id, guid, issue_id and timestamp
    // and then returned, instead of the server's object.
    final Date time_last_update = savedItem.time_last_update;
    itemJson.time_last_update = time_last_update;
    // This check must run before id is overwritten on the next lines, since afterwards a new item
    // would no longer have id 0 and would never receive time_create.
    if (itemJson.id == 0) {
      itemJson.time_create = time_last_update;
    }
    itemJson.id = savedItem.id;
    itemJson.guid = savedItem.guid;
    itemJson.issue_id = savedItem.issue_id;

    return itemJson;
  }

  public void markItemAsRead(String itemId) throws ServerException {
    makeCall(apiService.readItem(itemId));
  }

  public void signUpTeamByCredentials(CreateAccountRequestJson registerJson) throws ServerException {
    final Call<AuthenticateResponseJson> call = apiService.signUpTeamByCredentials(registerJson);
    final AuthenticateResponseJson response = makeCall(call);
    processAuthenticateResponse(response, true);
  }

  public void signUpTeamByProvider(CreateAccountProviderRequestJson json,
                                   ContactAccountType account) throws ServerException {

    Call<AuthenticateResponseJson> call;
    // Only TeamTrial uses the trial endpoint; any other account type, null included, signs up for
    // a free team.
    if (account == ContactAccountType.TeamTrial) {
      call = apiService.signUpTrialTeamByProvider(json);
    } else {
      call = apiService.signUpFreeTeamByProvider(json);
    }

    final AuthenticateResponseJson response = makeCall(call);
    processAuthenticateResponse(response, true);
  }

  public void signUpAndJoinToTeamByCredentials(CreateAccountRequestJson registerJson) throws ServerException {
    final Call<AuthenticateResponseJson> call = apiService.signUpAndJoinTeamByCredentials(registerJson);
    final AuthenticateResponseJson response = makeCall(call);
    processAuthenticateResponse(response, true);
  }

  public void signUpAndJoinToTeamByProvider(CreateAccountProviderRequestJson json) throws ServerException {
    final Call<AuthenticateResponseJson> call = apiService.signUpAndJoinTeamByProvider(json);
    final AuthenticateResponseJson response = makeCall(call);
    processAuthenticateResponse(response, true);
  }

  private void processAuthenticateResponse(AuthenticateResponseJson authenticateResponse, boolean isNew) {
    // Sets the session before saving and fetching, so the profile request started by
    // fillUserDataAtServices already carries the new session_id.
    this.sessionId = authenticateResponse.getSessionId();
    this.level = authenticateResponse.getLevel();

    saveData();
    fillUserDataAtServices(isNew);
  }

  private void unregisterDevice() {
    String token = new FcmRegistrator(App.get()).getFcmRegistrationId();
    // Without a stored push token no request is sent.
    if (TextUtils.isEmpty(token)) {
      // No need to generate any request.
      return;
    }

    try {
      makeCall(apiService.unregisterDevice(token));
    } catch (ServerException e) {
      Timber.e(e, "Got error during unregister device at server.");
    }
  }

  /**
   * Uploads the file, linked to the item with specified item GUID.
   *
   * @param uri      The file URI to upload.
   * @param itemGuid The unique item identifier.
   * @return The unique uploaded file identifier.
   * @throws ServerException       The generic server exception.
   * @throws FileNotFoundException The exception to be thrown is file is not found.
   */
  public long uploadFile(@NonNull Uri uri, @NonNull String itemGuid) throws ServerException, FileNotFoundException {
    Preconditions.checkNotNull(uri);
    Preconditions.checkNotNull(itemGuid);

    // The file is read from the URI's path, so only URIs that map to a local file path pass the
    // existence check.
    final File file = new File(uri.getPath());
    if (!file.exists()) {
      throw new FileNotFoundException("File does not exist, path: " + file.getAbsolutePath());
    }

    final Context context = App.get();
    // A null MIME type from the content resolver becomes an empty string before it is parsed.
    final String mimeType = Strings.nullToEmpty(context.getContentResolver().getType(uri));

    final RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
    final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

    // Returns the id of the uploaded file from the server's response.
    return makeCall(apiService.uploadFile(filePart, itemGuid)).id;
  }

  /**
   * @return hash of the uploaded image.
   */
  public String updateAvatar(@NonNull Uri imageUri) throws ServerException {

    final Map<String, RequestBody> imageMap = new HashMap<>();

    // The map key starts with the part name "picture" and then closes its quote and adds a
    // filename attribute, so a header built as name="key" also carries the file's name.
    final String name = "picture\"; filename=\"" + new File(imageUri.getPath()).getName() + "\"";
    final File file = new File(imageUri.getPath());
    final RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);

    imageMap.put(name, image);

    final UpdateAvatarJson json = makeCall(apiService.updateAvatar(imageMap));
    return json.avatarHash;
  }

  public void removeAvatar() throws ServerException {
    makeCall(apiService.deleteAvatar());
  }

  public ExternalAccountStatusJson getExternalAccountStatusJson(String token, String existingEmail) throws ServerException {
    return makeCall(apiService.checkExternalAccountStatus(PROVIDER_GOOGLE, token, existingEmail));
  }

  /**
   * Carries either the fetched user and whether the account was just created, or the exception
   * raised during the fetch, in which case User is null.
   */
  public static class GetUserResultEvent extends BaseEvent {

    public final Contact User;
    public final boolean CreateAccount;

    private GetUserResultEvent(Contact user, boolean createAccount) {
      User = user;
      CreateAccount = createAccount;
    }

    public GetUserResultEvent(Exception e) {
      super(e);
      CreateAccount = false;
      User = null;
    }
  }

  /**
   * Runs the profile fetch off the calling thread and reports the outcome only through the event
   * bus, never by returning a value.
   */
  private static class GetUserTask extends Thread {

    private Server server;

    private AppPreferences preferences = Injection.provideAppPreferences();
    private ContactMapper contactMapper = new ContactMapper();

    private boolean createAccount;

    public GetUserTask(Server server, boolean createAccount) {
      this.server = server;
      this.createAccount = createAccount;
    }

    @Override
    public void run() {
      try {
        final ContactJson userJson = server.getUserInfo();
        // The fetched contact is the signed-in user, so its subscription is set to SELF before
        // mapping.
        userJson.subscription = ContactSubscription.SELF.toString();

        final Contact contact = contactMapper.unmarshal(userJson);
        List<BillingJson> billingJsons = userJson.billing;
        String serializedBilling = null;

        // A null or empty billing list stores null, which clears any previously saved billing.
        if (billingJsons != null && !billingJsons.isEmpty()) {
          serializedBilling = LoganSquare.serialize(userJson.billing, BillingJson.class);
        }

        preferences.setActiveBilling(serializedBilling);

        GetUserResultEvent event = new GetUserResultEvent(contact, createAccount);
        Injection.provideEventBus().post(event);
      } catch (Exception e) {
        // Any failure, including a null response or a mapping error, is posted as an error event
        // so onEvent still clears getUserTask.
        Injection.provideEventBus().post(new GetUserResultEvent(e));
      }
    }
  }
}
