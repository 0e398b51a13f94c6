/*
 * Maps a permission entry of ItemJson's permissions array to and from ItemJson.ItemPermissionJson.
 * The JSON key level is stored as permissionLevel, and principal is kept as a string.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemJson$ItemPermissionJson$$JsonObjectMapper extends JsonMapper<ItemJson.ItemPermissionJson> {

  /**
   * Returns null for a non-object value, so such an entry stays null in the parent's permissions
   * array. skipChildren after each field steps over nested values of unknown keys.
   */
  @Override
  public ItemJson.ItemPermissionJson parse(JsonParser jsonParser) throws IOException {
    ItemJson.ItemPermissionJson instance = new ItemJson.ItemPermissionJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * level is a primitive int, so a JSON null or a missing key leaves 0; principal becomes null for
   * a JSON null.
   */
  @Override
  public void parseField(ItemJson.ItemPermissionJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("level".equals(fieldName)) {
      instance.permissionLevel = jsonParser.getValueAsInt();
    } else if ("principal".equals(fieldName)) {
      instance.principal = jsonParser.getValueAsString(null);
    }
  }

  /**
   * level is always written, 0 included, and principal only when non-null.
   */
  @Override
  public void serialize(ItemJson.ItemPermissionJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("level", object.permissionLevel);
    if (object.principal != null) {
      jsonGenerator.writeStringField("principal", object.principal);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
