/*
 * Account details keyed by email, emailConfirmed, firstName, lastName and login; serializing
 * leaves out null fields.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InfoJson {
    @JsonField(name = "email")
    public String email;

    /**
     * Held as a string, not a boolean, so it carries the text form of the JSON value.
     */
    @JsonField(name = "emailConfirmed")
    public String confirmedEmail;

    @JsonField(name = "firstName")
    public String firstName;

    @JsonField(name = "lastName")
    public String lastName;

    @JsonField(name = "login")
    public String loginId;
}
