/*
 * Holds one item-history record; each public field is bound to the JSON key named in its
 * annotation and is filled and read by ItemHistoryJson$$JsonObjectMapper.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

/**
 * Json wrapper for item history event
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemHistoryJson {

    /**
     * A missing "id" or "user_id" key leaves the primitive at 0; missing string and date keys
     * leave null.
     */
    @JsonField(name = "id")             public long Id;
    @JsonField(name = "property_name")  public String PropertyName;
    @JsonField(name = "property_type")  public String PropertyType;
    @JsonField(name = "time")           public Date Time;
    @JsonField(name = "user_id")        public long UserId;
    @JsonField(name = "user_name")      public String UserName;
    @JsonField(name = "value")          public String Value;

}
