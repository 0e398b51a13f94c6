/*
 * Describes a file by URL and MIME type, read from the url and mime_type keys; null fields are
 * left out when serialized.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FileDataJson {
    @JsonField(name = "url")
    public String Url;

    @JsonField(name = "mime_type")
    public String MimeType;
}
