/*
 * Response adding an integer level and a session id string to whatever EmptyResponseJson holds;
 * only annotated fields are mapped.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.ANNOTATIONS_ONLY
)
public class AuthenticateResponseJson extends EmptyResponseJson {

    @JsonField
    public int level;
    @JsonField(name = "session_id")
    public String sessionId;

    public int getLevel() {
        return level;
    }

    public String getSessionId() {
        return sessionId;
    }
}
