/*
 * Error body holding a numeric status and a message; only the two annotated fields are mapped to
 * JSON.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.ANNOTATIONS_ONLY
)
public class ApiError {

    @JsonField(name = "response_status")
    public int status;
    @JsonField(name = "error_message")
    public String message;

    /**
     * Maps a null message to an empty string, so callers never receive null.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints the raw field, so a null message shows as null here, unlike getMessage.
        return "{" +
                "status='" + status + '\'' +
                ", message=" + message +
                '}';
    }
}
