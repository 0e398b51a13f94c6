/*
 * Declares the REST endpoints as a Retrofit interface, so Retrofit builds the implementation from
 * the annotations. Every method returns a Call that does nothing until the caller executes or
 * enqueues it, and each Call can run only once. Paths have no leading slash, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Endpoints are grouped
 * by area: items, archive, sign-up and authentication, user and contacts, tags, devices, chat,
 * time logs, files and payment. Bodies and responses go through whatever converter that Retrofit
 * instance is configured with.
 */
package com.welmevia.api;

import com.welmevia.api.json.AddedLogIdJson;
import com.welmevia.api.json.ArchiveJson;
import com.welmevia.api.json.AuthenticateResponseJson;
import com.welmevia.api.json.BusinessJson;
import com.welmevia.api.json.ChatMessageJson;
import com.welmevia.api.json.ChatRoomJson;
import com.welmevia.api.json.ContactJson;
import com.welmevia.api.json.CreateAccountProviderRequestJson;
import com.welmevia.api.json.CreateAccountRequestJson;
import com.welmevia.api.json.EmptyResponseJson;
import com.welmevia.api.json.ExternalAccountStatusJson;
import com.welmevia.api.json.FileDataJson;
import com.welmevia.api.json.FileQuotaJson;
import com.welmevia.api.json.InfoJson;
import com.welmevia.api.json.ItemHistoryJson;
import com.welmevia.api.json.ItemJson;
import com.welmevia.api.json.TagJson;
import com.welmevia.api.json.TimeLogResponseJson;
import com.welmevia.api.json.UpdateAvatarJson;
import com.welmevia.api.json.UploadResponseJson;
import com.welmevia.api.json.UserPreferencesJson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Package-private, so only classes in com.welmevia.api can call these endpoints directly.
 */
interface ApiService {

    /**
     * ITEM END POINTS
     */

    @GET("item")
    Call<List<ItemJson>> getItems();

    /**
     * Archive identifies an item by its guid string, while deletion uses the numeric id.
     */
    @POST("item/archive")
    Call<EmptyResponseJson> archiveItem(@Query("guid") String guid);

    @DELETE("item")
    Call<EmptyResponseJson> deleteItem(@Query("id") long id);

    /**
     * The request goes to the same DELETE item path as deleteItem, and instance_date_time is the
     * only difference between the two.
     */
    @DELETE("item")
    Call<EmptyResponseJson> deleteItemInstance(@Query("id") long id, @Query("instance_date_time") String dateTime);

    /**
     * Every map entry becomes a form field, and Retrofit throws while building the request if the
     * map, any key or any value is null.
     */
    @FormUrlEncoded
    @POST("item")
    Call<ItemJson> createItem(@FieldMap Map<String, String> fields);

    /**
     * Takes the same form-field map as createItem but sends it with PUT and gets the item back.
     */
    @FormUrlEncoded
    @PUT("item")
    Call<ItemJson> saveItem(@FieldMap Map<String, String> fields);

    /**
     * The history is looked up by guid and comes back as a list.
     */
    @GET("item/history")
    Call<List<ItemHistoryJson>> getItemHistory(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("item/comment")
    Call<EmptyResponseJson> addComment(@Field("guid") String itemGuid, @Field("message") String text);

    @DELETE("item/comment")
    Call<EmptyResponseJson> deleteItemComment(@Query("id") long commentId);

    @GET("item/read/{guid}")
    Call<EmptyResponseJson> readItem(@Path("guid") String itemGuid);

    /**
     * ARCHIVE END POINTS
     */

    @GET("list/find")
    Call<ArchiveJson> getArchiveItems(@Query("depth") int depth, @Query("offset") int offset,
                                      @Query("parentless") boolean parentless, @Query("orderby") String orderby, @Query("realm") String realm,
                                      @Query("with_shared") int withShared);

    /**
     * This uses the same list/find path as getArchiveItems but filters by parent id, and it
     * returns a bare list rather than an ArchiveJson wrapper.
     */
    @GET("list/find")
    Call<List<ItemJson>> getParentArchiveItems(@Query("parent") long parentId, @Query("orderby") String orderby,
                                               @Query("realm") String realm, @Query("with_shared") int withShared);

    /**
     * restorecopy and restore are separate GET endpoints that take the same guid parameter.
     */
    @GET("archive/restorecopy")
    Call<EmptyResponseJson> restoreArchivedCopy(@Query("guid") String guid);

    @GET("archive/restore")
    Call<EmptyResponseJson> restoreArchived(@Query("guid") String guid);

    /**
     * USER
     */

    /**
     * Authentication
     */

    @POST("user")
    Call<AuthenticateResponseJson> signUpAndJoinTeamByCredentials(@Body CreateAccountRequestJson request);

    @POST("user/registerExternalUser")
    Call<AuthenticateResponseJson> signUpAndJoinTeamByProvider(@Body CreateAccountProviderRequestJson request);

    /**
     * This takes the same request type as signUpFreeTeamByProvider and differs only in its path.
     */
    @POST("team/registerTrialExternal")
    Call<AuthenticateResponseJson> signUpTrialTeamByProvider(@Body CreateAccountProviderRequestJson request);

    @POST("team/registerFreeExternal")
    Call<AuthenticateResponseJson> signUpFreeTeamByProvider(@Body CreateAccountProviderRequestJson request);

    @POST("team/register")
    Call<AuthenticateResponseJson> signUpTeamByCredentials(@Body CreateAccountRequestJson request);

    /**
     * It sends the same three query parameters as checkExternalAccountStatus but returns an
     * authentication response instead of a status.
     */
    @GET("user/authenticateExternal")
    Call<AuthenticateResponseJson> authenticateExternal(@Query("providerId") String providerId,
                                                        @Query("accountName") String accountName, @Query("authorizationCode") String authorizationCode);

    @GET("user/checkExternalAccountStatus")
    Call<ExternalAccountStatusJson> checkExternalAccountStatus(@Query("providerId") String providerId,
                                                               @Query("accountName") String accountName,
                                                               @Query("authorizationCode") String authorizationCode);

    /**
     * The login and password go in as query parameters.
     */
    @GET("user/authenticate")
    Call<AuthenticateResponseJson> authenticate(@Query("login") String username, @Query("password") String password);

    @GET("contact/approveBusiness")
    Call<EmptyResponseJson> approveBusinessInvitation(@Query("id") long requestId);

    @GET("contact/declinebusiness")
    Call<EmptyResponseJson> declineBusinessInvitation(@Query("id") long requestId);

    @GET("user/preferences")
    Call<UserPreferencesJson> getUserPreferences();

    /**
     * The server returns the updated preferences, so callers can replace local state with the
     * response.
     */
    @POST("user/preferences")
    Call<UserPreferencesJson> updateUserPreferences(@Body UserPreferencesJson userPreferencesJson);

    /**
     * Each map key becomes the name of a multipart part, and its RequestBody becomes that part's
     * content.
     */
    @Multipart
    @POST("user/picture")
    Call<UpdateAvatarJson> updateAvatar(@PartMap Map<String, RequestBody> map);

    @GET("user")
    Call<ContactJson> getUserInfo();

    @GET("list/business")
    Call<BusinessJson> getBusinessInfo();

    @DELETE("user/picture")
    Call<EmptyResponseJson> deleteAvatar();

    @DELETE("contact")
    Call<EmptyResponseJson> deleteContact(@Query("id") long id);

    /**
     * TAG
     */

    @GET("tag")
    Call<List<TagJson>> getTags();

    @FormUrlEncoded
    @POST("tag")
    Call<TagJson> createTag(@Field("name") String title, @Field("item_id") long itemId);

    @FormUrlEncoded
    @PUT("tag/{tag_external_id}")
    Call<TagJson> updateTag(@Path("tag_external_id") long tagId, @Field("name") String title);

    @DELETE("tag/{tag_external_id}")
    Call<EmptyResponseJson> deleteTag(@Path("tag_external_id") long tagId);

    /**
     * The fixed returnInfo query in the path is sent along with the form fields from the map.
     */
    @FormUrlEncoded
    @POST("user/update?returnInfo=true")
    Call<InfoJson> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * The path fixes platform=ANDROID, so callers supply only the device id and name.
     */
    @FormUrlEncoded
    @POST("device?platform=ANDROID")
    Call<EmptyResponseJson> registerDevice(@Field("device_id") String id, @Field("name") String name);

    @DELETE("device")
    Call<EmptyResponseJson> unregisterDevice(@Query("device_id") String id);

    /**
     * includeSelf=1 is fixed in the path, so the list also includes the current user.
     */
    @GET("contact?includeSelf=1")
    Call<List<ContactJson>> getContacts();

    @GET("team/invite")
    Call<EmptyResponseJson> inviteTeamContact(@Query("firstname") String firstname,
                                              @Query("lastname") String lastname, @Query("email") String email,
                                              @Query("subHostname") String hostname);


    /**
     * CHAT
     */
    @GET("chat/rooms")
    Call<List<ChatRoomJson>> getChatRooms();

    /**
     * A room is created by a GET that takes a single participant id, a group string and a title.
     */
    @GET("chat/room")
    Call<ChatRoomJson> createChatRoom(@Query("participants") long contactUserId, @Query("participantGroups") String group,
                                      @Query("title") String title);

    /**
     * limit and offset are passed through unchanged, so the caller works out the paging.
     */
    @GET("chat/room/{roomId}/messages")
    Call<List<ChatMessageJson>> getChatHistory(@Path("roomId") String roomId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * The room is addressed by the path and the message goes in the body, and the saved message is
     * returned.
     */
    @POST("chat/room/{roomId}/message")
    Call<ChatMessageJson> sendMessage(@Path("roomId") String roomId, @Body ChatMessageJson message);

    @POST("chat/room/{roomId}/read")
    Call<EmptyResponseJson> readAllMessages(@Path("roomId") String roomId);

    /**
     * Both ids are path segments and both are URL-encoded.
     */
    @DELETE("chat/room/{roomId}/messages/{messageId}")
    Call<EmptyResponseJson> deleteMessage(@Path("roomId") String roomId, @Path("messageId") String messageId);

    /**
     * TIME LOG
     */
    @POST("timelog?returnId=true")
    @FormUrlEncoded
    Call<AddedLogIdJson> addTimeLog(@Field("id") long logId, @Field("date") String date,
                                    @Field("user_id") long userId, @Field("time_spent") long timeSpent);
    /**
     * Time logs are fetched by the item's guid but deleted by the log's numeric id.
     */
    @GET("timelog")
    Call<TimeLogResponseJson> getTimeLogs(@Query("guid") String guid);

    @DELETE("timelog")
    Call<EmptyResponseJson> deleteTimeLog(@Query("id") long logId);


    /**
     * UPLOAD
     */
    @Multipart
    @POST("file/upload")
    Call<UploadResponseJson> uploadFile(@Part MultipartBody.Part body, @Query("guid") String itemGuid);

    /**
     * This returns file data as JSON rather than the file bytes.
     */
    @GET("file/url")
    Call<FileDataJson> getFileUrl(@Query("id") long fileId);

    @GET("file/quota")
    Call<FileQuotaJson> getFileQuota();

    /**
     * Payment
     */
    @GET("payment/android/newsubscription")
    Call<EmptyResponseJson> subscribeInitial(@Query("subscriptionId") String subscriptionId, @Query("purchaseToken") String purchaseToken);
}
