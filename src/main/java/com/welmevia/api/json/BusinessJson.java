/*
 * Holds a business account record that its LoganSquare mapper reads from and writes to JSON, with
 * each field bound to the key named in its annotation. Fields start at 0, empty strings, false or
 * an empty list. Parsing overwrites only the fields whose keys are present, so an object without
 * "title" leaves title as the empty string, while a key set to JSON null leaves its field null.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BusinessJson {

    @JsonField(name = "level")
    public Integer level = 0;

    @JsonField(name = "domainName")
    public String domainName = "";

    @JsonField(name = "domainId")
    public Integer domainId = 0;

    @JsonField(name = "license_count")
    public Integer licensesNumber = 0;

    @JsonField(name = "license_usage")
    public Integer licensesUsed = 0;

    @JsonField(name = "numberOfProjects")
    public Integer numberOfProjects = 0;

    @JsonField(name = "numberOfItems")
    public Integer numberOfItems = 0;

    @JsonField(name = "numberOfArchived")
    public Integer numberOfArchived = 0;

    @JsonField(name = "isPremium")
    public boolean isPremium = false;

    @JsonField(name = "invitationLink")
    public String invitationLink = "";

    @JsonField(name = "emailInbox")
    public String emailInbox = "";

    @JsonField(name = "everyoneGroupId")
    public String everyoneGroupId = "";

    @JsonField(name = "title")
    public String title = "";

    @JsonField(name = "inv_get")
    public List<InvitationToTeamJson> gotInvitations = new ArrayList<>();

}
