/*
 * Quota and usage, each as a number and a formatted string.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FileQuotaJson {
    @JsonField(name = "quota_formatted")
    public String quotaFormat;

    /**
     * A non-numeric value parses as 0, and both counts are always written, even when 0.
     */
    @JsonField(name = "quota")
    public long quotaSize;

    @JsonField(name = "used_formatted")
    public String usedFormat;

    @JsonField(name = "used")
    public long usedSize;
}
