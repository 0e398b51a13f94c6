/*
 * Holds a contact record bound to JSON keys that equal its field names. No field has a default, so
 * absent keys leave references null and leave id, isOnline and pictureSource at 0 or false. The
 * boxed Integer fields can hold a JSON null as something distinct from 0.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ContactJson {

    @JsonField
    public String accountType;

    @JsonField
    public List<BillingJson> billing;

    @JsonField
    public Integer businessId;

    @JsonField
    public Integer businessLevel;

    @JsonField
    public String email;

    @JsonField
    public String emailConfirmed;

    @JsonField
    public String firstName;

    @JsonField
    public long id;

    @JsonField
    public boolean isOnline;

    @JsonField
    public String lastName;

    @JsonField
    public Integer level;

    @JsonField
    public String login;

    @JsonField
    public String pictureHash;

    @JsonField
    public int pictureSource;

    @JsonField
    public String subscription;
}
