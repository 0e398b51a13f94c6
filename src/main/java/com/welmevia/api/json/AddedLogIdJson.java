/*
 * JSON shape with one field, log_id, read into a long that stays 0 when the field is absent.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class AddedLogIdJson {

    @JsonField(name = "log_id")
    public long logId;
}
