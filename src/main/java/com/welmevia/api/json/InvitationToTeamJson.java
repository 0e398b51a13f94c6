/*
 * Team invitation: ids, inviter name, domain details and a declined flag.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InvitationToTeamJson {
    /**
     * Numeric ids default to 0 and are always serialized.
     */
    @JsonField(name = "id")
    public long id;

    /**
     * Empty-string defaults stay when keys are absent and are still written out, since only null
     * strings are skipped.
     */
    @JsonField(name = "inviterName")
    public String inviterName = "";

    @JsonField(name = "userId")
    public long userId;

    @JsonField(name = "businessId")
    public long businessId = 0;

    @JsonField(name = "domainName")
    public String domainName = "";

    @JsonField(name = "domainTitle")
    public String domainTitle = "";

    @JsonField(name = "businessUserId")
    public long businessUserId;

    @JsonField(name = "declined")
    public boolean declined = false;
}
