/*
 * Body with no fields: parsing skips every key, and serializing writes an empty object.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EmptyResponseJson {
}
