/*
 * Holds the avatar hash that is sent or received under the JSON key "hash".
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UpdateAvatarJson {

    @JsonField(name = "hash")
    public String avatarHash;

}
