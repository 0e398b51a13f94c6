/*
 * Adds a provider and an authorization code to the account request; the parent mapper handles all
 * other keys.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateAccountProviderRequestJson extends CreateAccountRequestJson {
    /**
     * Stays GOOGLE when parsed JSON omits providerId.
     */
    @JsonField(name = "providerId")
    public String providerId = "GOOGLE";

    @JsonField(name = "authorizationCode")
    public String authorizationCode;
}
