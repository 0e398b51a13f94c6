/*
 * Maps user preferences to and from JSON. parse walks the object and passes each key to
 * parseField, which reads four booleans and two arrays of item permissions. Each array element
 * goes through the ItemPermissionJson mapper that LoganSquare returns, and serialize writes both
 * arrays through the same mapper in fixed key order, with the booleans placed among them.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.json.ItemJson.ItemPermissionJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserPreferencesJson$$JsonObjectMapper extends JsonMapper<UserPreferencesJson> {

  /**
   * Resolved once when the class loads and shared by both permission arrays for parsing and
   * writing.
   */
  private static final JsonMapper<ItemPermissionJson> ITEM_PERMISSION_JSON__JSONOBJECTMAPPER = LoganSquare.mapperFor(ItemPermissionJson.class);

  public UserPreferencesJson parse(JsonParser jsonParser) throws IOException {
    UserPreferencesJson instance = new UserPreferencesJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null or an array in place of the preferences object yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of unknown nested values; after an array read in parseField the parser
      // is on its end token, so this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(UserPreferencesJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default_new_item_sharing_permission".equals(fieldName)) {
      // Anything other than an array, such as a JSON null, sets the field to null, so null and []
      // stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemPermissionJson> collection1 = new ArrayList<ItemPermissionJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements parse to null and are kept, so the resulting list may contain null
          // entries.
          collection1.add(ITEM_PERMISSION_JSON__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.defaultNewItemSharingPermission = collection1;
      } else {
        instance.defaultNewItemSharingPermission = null;
      }
    } else if ("default_new_item_use_last".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null, so a null here is read the same as false.
      instance.defaultNewItemUseLast = jsonParser.getValueAsBoolean();
    } else if ("default_sharing_permission_last".equals(fieldName)) {
      // Same array handling as the key above, stored in a separate, newly created list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemPermissionJson> collection1 = new ArrayList<ItemPermissionJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(ITEM_PERMISSION_JSON__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.defaultSharingPermissionLast = collection1;
      } else {
        instance.defaultSharingPermissionLast = null;
      }
    } else if ("show_confirmation_complete".equals(fieldName)) {
      instance.showConfirmationComplete = jsonParser.getValueAsBoolean();
    } else if ("show_issue_sequence_id".equals(fieldName)) {
      instance.showIssueSequenceId = jsonParser.getValueAsBoolean();
    } else if ("sub_task_complete_affect_parent".equals(fieldName)) {
      instance.subTaskCompleteAffectParent = jsonParser.getValueAsBoolean();
    }
  }

  public void serialize(UserPreferencesJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<ItemPermissionJson> lslist = object.defaultNewItemSharingPermission;
    // A null list leaves the key out; an empty list writes an empty JSON array.
    if (lslist != null) {
      jsonGenerator.writeFieldName("default_new_item_sharing_permission");
      jsonGenerator.writeStartArray();

      for (ItemPermissionJson itempermissionjson : lslist) {
        // Null entries are not written, so a list of [a, null] becomes a one-element array.
        if (itempermissionjson != null) {
          ITEM_PERMISSION_JSON__JSONOBJECTMAPPER.serialize(itempermissionjson, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // Booleans are always written, as false when unset, and are placed between the two arrays in
    // the same order as the keys in parseField.
    jsonGenerator.writeBooleanField("default_new_item_use_last", object.defaultNewItemUseLast);
    // The local variable is reused for the second list; the first list was already fully written
    // above.
    lslist = object.defaultSharingPermissionLast;
    if (lslist != null) {
      jsonGenerator.writeFieldName("default_sharing_permission_last");
      jsonGenerator.writeStartArray();

      for (ItemPermissionJson itempermissionjson : lslist) {
        if (itempermissionjson != null) {
          ITEM_PERMISSION_JSON__JSONOBJECTMAPPER.serialize(itempermissionjson, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // All three remaining booleans are written whether or not they appeared in the parsed input.
    jsonGenerator.writeBooleanField("show_confirmation_complete", object.showConfirmationComplete);
    jsonGenerator.writeBooleanField("show_issue_sequence_id", object.showIssueSequenceId);
    jsonGenerator.writeBooleanField("sub_task_complete_affect_parent", object.subTaskCompleteAffectParent);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
