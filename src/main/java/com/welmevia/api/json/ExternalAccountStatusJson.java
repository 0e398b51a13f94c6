/*
 * Holds a JSON status string and tells whether it equals LINKED.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.ANNOTATIONS_ONLY)
public class ExternalAccountStatusJson {
    private static final String STATUS_LINKED = "LINKED";

    @JsonField(name = "status")
    public String status;

    public boolean isLinked() {
        // Calling equals on the constant returns false for a null status; the match is
        // case-sensitive.
        return STATUS_LINKED.equals(status);
    }
}
