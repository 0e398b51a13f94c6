/*
 * Holds a tag read from JSON; the external id comes from the "id" key.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Json wrapper for tag
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagJson {

    @JsonField(name = "id")
    public long externalId;
    /**
     * With no name given, the key is the field name, "name".
     */
    @JsonField
    public String name;
    @JsonField
    public boolean shared;

}
