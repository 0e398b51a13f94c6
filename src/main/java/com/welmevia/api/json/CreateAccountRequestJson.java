/*
 * Account-creation request body, with fields mapped to JSON keys such as login, firstname and
 * api_key; serializing skips null fields, so unset fields are left out.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateAccountRequestJson {
    /**
     * These defaults stay when parsed JSON lacks the key, and they are sent unless set to null.
     */
    @JsonField(name = "default_sharing")
    public String defaultSharing = "everyone";

    @JsonField(name = "accountType")
    public String accountType;

    @JsonField(name = "adCampaignSource")
    public String adCampaignSource = "Android";

    @JsonField(name = "adCampaignName")
    public String adCampaignName = "AndroidApp";

    @JsonField(name = "email")
    public String email;

    /**
     * Written under the key login, not username.
     */
    @JsonField(name = "login")
    public String username;

    @JsonField(name = "password")
    public String password;

    @JsonField(name = "firstname")
    public String firstName;

    @JsonField(name = "lastname")
    public String lastName;

    @JsonField(name = "teamTitle")
    public String teamTitle;

    @JsonField(name = "invite_guid")
    public String inviteGuid;

    @JsonField(name = "api_key")
    public String apiKey;
}
