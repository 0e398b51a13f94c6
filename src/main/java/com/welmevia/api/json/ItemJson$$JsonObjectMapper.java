/*
 * Maps ItemJson objects to and from JSON through Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse checks that the parser sits on an object, then walks
 * its fields and passes each name and value to parseField, which fills the matching ItemJson
 * field. serialize writes the same keys back. Arrays of instances, previews, alerts and
 * permissions are handed element by element to the mappers held in static fields. Every date key
 * goes through one shared ItemDateTypeConverter in both directions. Those static mappers and the
 * converter are created once when the class loads and are reused by every call.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.converter.ItemDateTypeConverter;
import com.welmevia.data.model.item.ItemPreview;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ItemJson$$JsonObjectMapper extends JsonMapper<ItemJson> {
  /**
   * One converter instance handles all six date keys of ItemJson: start, end, recurring end,
   * creation, last update and last comment creation. It is used both when parsing and when
   * serializing.
   */
  protected static final ItemDateTypeConverter itemDateTypeConverter = new ItemDateTypeConverter();
  /**
   * Element mappers obtained from LoganSquare for the nested types; parseField calls them once per
   * element of the matching JSON array, and serialize once per non-null element of the matching
   * Java array.
   */
  private static final JsonMapper<ItemJson.ItemPermissionJson> itemPermissionJsonMapper = LoganSquare.mapperFor(ItemJson.ItemPermissionJson.class);
  private static final JsonMapper<ItemPreview> itemPreviewMapper = LoganSquare.mapperFor(ItemPreview.class);
  private static final JsonMapper<ItemJson.ItemJsonInstanceIn> itemJsonInstanceInMapper = LoganSquare.mapperFor(ItemJson.ItemJsonInstanceIn.class);
  private static final JsonMapper<ItemJson.ItemAlertJson> itemAlertJsonMapper = LoganSquare.mapperFor(ItemJson.ItemAlertJson.class);

  /**
   * Reads one JSON object and returns a filled ItemJson, or null when the current value is not an
   * object. On a fresh parser the current token is null, so the first nextToken moves onto the
   * opening brace. When this is called for an array element, the parser already sits on the
   * element. A JSON null, scalar or array is stepped over by skipChildren and yields null.
   * Example: {"id": 5, "x": {"a": 1}} sets id to 5, ignores x, and leaves every other field at its
   * Java default.
   */
  @Override
  public ItemJson parse(JsonParser jsonParser) throws IOException {
    ItemJson instance = new ItemJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, advances to its value and lets parseField consume it.
    // skipChildren matters for values parseField leaves unread: an unknown key holding an object
    // or array would otherwise leave the parser inside it, and the next name read would be wrong.
    // After an array that parseField did read, the parser is on END_ARRAY, so skipChildren does
    // nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Assigns one field from the value the parser is on; names not listed are ignored and leave the
   * field as it was. Several keys differ from the Java names: children fills hasChildren, unread
   * fills unreadStatus, last_comment_create_datetime fills last_comment_date. Primitive fields
   * take Jackson's getValueAs defaults, so a JSON null or an unconvertible value gives 0 or false.
   * The boxed Long, Integer and Boolean fields test for VALUE_NULL first and stay null instead.
   */
  @Override
  public void parseField(ItemJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("instances".equals(fieldName)) {
      // Array keys are accepted only as arrays; a JSON null or any other token sets the field to
      // null, not to an empty array. Each element goes to the nested mapper, which returns null
      // for a non-object element, and that null is kept. So the result has one slot per JSON
      // element: [{...}, null] gives a two-slot array whose second slot is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemJson.ItemJsonInstanceIn> collection4 = new ArrayList<ItemJson.ItemJsonInstanceIn>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ItemJson.ItemJsonInstanceIn item5 = itemJsonInstanceInMapper.parse(jsonParser);
          collection4.add(item5);
        }
        instance.Instances = collection4.toArray(new ItemJson.ItemJsonInstanceIn[collection4.size()]);
      } else {
        instance.Instances = null;
      }
    } else if ("permission".equals(fieldName)) {
      instance.Permission = jsonParser.getValueAsInt();
    } else if ("previews".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemPreview> collection6 = new ArrayList<ItemPreview>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ItemPreview item7 = itemPreviewMapper.parse(jsonParser);
          collection6.add(item7);
        }
        instance.Previews = collection6.toArray(new ItemPreview[collection6.size()]);
      } else {
        instance.Previews = null;
      }
    } else if ("recurring".equals(fieldName)) {
      // recurring and recurring_interval are primitive ints, so a JSON null gives 0 here and
      // replaces the defaults 0 and 1 set in ItemJson. A key that is absent never reaches this
      // method and keeps those defaults.
      instance.Recurring = jsonParser.getValueAsInt();
    } else if ("recurring_end_date".equals(fieldName)) {
      // Date parsing is left to the converter; the accepted text or number format and the null
      // case are decided there.
      instance.RecurringEndDate = itemDateTypeConverter.parse(jsonParser);
    } else if ("recurring_interval".equals(fieldName)) {
      instance.RecurringInterval = jsonParser.getValueAsInt();
    } else if ("time_est".equals(fieldName)) {
      instance.TimeEstimated = jsonParser.getValueAsLong();
    } else if ("time_spent".equals(fieldName)) {
      instance.TimeSpent = jsonParser.getValueAsLong();
    } else if ("time_track".equals(fieldName)) {
      instance.TimeTracking = jsonParser.getValueAsBoolean();
    } else if ("alerts".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemJson.ItemAlertJson> collection10 = new ArrayList<ItemJson.ItemAlertJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ItemJson.ItemAlertJson item11 = itemAlertJsonMapper.parse(jsonParser);
          collection10.add(item11);
        }
        instance.alerts = collection10.toArray(new ItemJson.ItemAlertJson[collection10.size()]);
      } else {
        instance.alerts = null;
      }
    } else if ("assignee".equals(fieldName)) {
      // Testing for VALUE_NULL first keeps a JSON null as null; getValueAsLong alone would turn it
      // into 0.
      instance.assignee = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("category".equals(fieldName)) {
      instance.category = jsonParser.getValueAsInt();
    } else if ("color".equals(fieldName)) {
      instance.color = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("color_value".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or a nested object or array value. For
      // a number or boolean it returns that value's text.
      instance.color_value = jsonParser.getValueAsString(null);
    } else if ("completed".equals(fieldName)) {
      instance.completed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("end_date".equals(fieldName)) {
      instance.end_date = itemDateTypeConverter.parse(jsonParser);
    } else if ("guid".equals(fieldName)) {
      instance.guid = jsonParser.getValueAsString(null);
    } else if ("children".equals(fieldName)) {
      // Read as a plain boolean, so a JSON null here gives false.
      instance.hasChildren = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("is_all_day".equals(fieldName)) {
      instance.is_all_day = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("issue_id".equals(fieldName)) {
      instance.issue_id = jsonParser.getValueAsString(null);
    } else if ("last_comment".equals(fieldName)) {
      instance.last_comment = jsonParser.getValueAsString(null);
    } else if ("last_comment_create_datetime".equals(fieldName)) {
      instance.last_comment_date = itemDateTypeConverter.parse(jsonParser);
    } else if ("last_comment_id".equals(fieldName)) {
      instance.last_comment_id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("last_comment_user_id".equals(fieldName)) {
      instance.last_comment_user_id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    } else if ("parent".equals(fieldName)) {
      instance.parent = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("parentGuid".equals(fieldName)) {
      instance.parentGuid = jsonParser.getValueAsString(null);
    } else if ("participants".equals(fieldName)) {
      // Ids are first gathered as boxed Longs, because the count is known only at END_ARRAY, then
      // copied into the primitive long[] the field holds. Example: [3, 7] becomes long[]{3, 7}; an
      // element that is null or not numeric becomes 0.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<Long> tmp18 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long item19 = jsonParser.getValueAsLong();
          tmp18.add(item19);
        }
        long[] tmp20 = new long[tmp18.size()];
          int index = 0;
          for (long element : tmp18) {
              tmp20[index] = element;
              index++;
          }
        instance.participants = tmp20;
      } else {
        instance.participants = null;
      }
    } else if ("permissions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ItemJson.ItemPermissionJson> collection21 = new ArrayList<ItemJson.ItemPermissionJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ItemJson.ItemPermissionJson item22 = itemPermissionJsonMapper.parse(jsonParser);
          collection21.add(item22);
        }
        instance.permissions = collection21.toArray(new ItemJson.ItemPermissionJson[collection21.size()]);
      } else {
        instance.permissions = null;
      }
    } else if ("priority".equals(fieldName)) {
      instance.priority = jsonParser.getValueAsInt();
    } else if ("short_name".equals(fieldName)) {
      instance.short_name = jsonParser.getValueAsString(null);
    } else if ("starred".equals(fieldName)) {
      instance.starred = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("start_date".equals(fieldName)) {
      instance.start_date = itemDateTypeConverter.parse(jsonParser);
    } else if ("tags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection25 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each tag is read as text; a null element stays a null entry in the resulting String
          // array.
          String item26 = jsonParser.getValueAsString(null);
          collection25.add(item26);
        }
        instance.tags = collection25.toArray(new String[collection25.size()]);
      } else {
        instance.tags = null;
      }
    } else if ("time_create".equals(fieldName)) {
      instance.time_create = itemDateTypeConverter.parse(jsonParser);
    } else if ("time_last_update".equals(fieldName)) {
      instance.time_last_update = itemDateTypeConverter.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("unread".equals(fieldName)) {
      instance.unreadStatus = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("user_id".equals(fieldName)) {
      instance.user_id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
  }

  /**
   * Writes the ItemJson fields as JSON keys. With writeStartAndEnd false only the fields are
   * emitted, so a caller that already opened an object can add them to it. The nested mappers are
   * always called with true, so each element becomes its own object. Primitive fields are always
   * written, even when 0 or false. Null arrays, strings and boxed values are left out entirely, so
   * a value parsed from a JSON null comes back as a missing key.
   */
  @Override
  public void serialize(ItemJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.Instances != null) {
      jsonGenerator.writeFieldName("instances");
      jsonGenerator.writeStartArray();
      for (ItemJson.ItemJsonInstanceIn lItem : object.Instances) {
        // Null elements are skipped, so the written array can be shorter than the Java array: [a,
        // null] is written with one element.
        if (lItem != null) {
          itemJsonInstanceInMapper.serialize(lItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("permission", object.Permission);
    if (object.Previews != null) {
      jsonGenerator.writeFieldName("previews");
      jsonGenerator.writeStartArray();
      for (ItemPreview lItem : object.Previews) {
        if (lItem != null) {
          itemPreviewMapper.serialize(lItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("recurring", object.Recurring);
    // The converter gets the key name and writes the date itself; what it emits for a null date is
    // decided there.
    itemDateTypeConverter.serialize(object.RecurringEndDate, "recurring_end_date", true, jsonGenerator);
    jsonGenerator.writeNumberField("recurring_interval", object.RecurringInterval);
    jsonGenerator.writeNumberField("time_est", object.TimeEstimated);
    jsonGenerator.writeNumberField("time_spent", object.TimeSpent);
    jsonGenerator.writeBooleanField("time_track", object.TimeTracking);
    if (object.alerts != null) {
      jsonGenerator.writeFieldName("alerts");
      jsonGenerator.writeStartArray();
      for (ItemJson.ItemAlertJson lItem : object.alerts) {
        if (lItem != null) {
          itemAlertJsonMapper.serialize(lItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.assignee != null) {
      jsonGenerator.writeNumberField("assignee", object.assignee);
    }
    jsonGenerator.writeNumberField("category", object.category);
    if (object.color != null) {
      jsonGenerator.writeNumberField("color", object.color);
    }
    if (object.color_value != null) {
      jsonGenerator.writeStringField("color_value", object.color_value);
    }
    if (object.completed != null) {
      jsonGenerator.writeBooleanField("completed", object.completed);
    }
    itemDateTypeConverter.serialize(object.end_date, "end_date", true, jsonGenerator);
    if (object.guid != null) {
      jsonGenerator.writeStringField("guid", object.guid);
    }
    jsonGenerator.writeBooleanField("children", object.hasChildren);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.is_all_day != null) {
      jsonGenerator.writeBooleanField("is_all_day", object.is_all_day);
    }
    if (object.issue_id != null) {
      jsonGenerator.writeStringField("issue_id", object.issue_id);
    }
    if (object.last_comment != null) {
      jsonGenerator.writeStringField("last_comment", object.last_comment);
    }
    itemDateTypeConverter.serialize(object.last_comment_date, "last_comment_create_datetime", true, jsonGenerator);
    if (object.last_comment_id != null) {
      jsonGenerator.writeNumberField("last_comment_id", object.last_comment_id);
    }
    if (object.last_comment_user_id != null) {
      jsonGenerator.writeNumberField("last_comment_user_id", object.last_comment_user_id);
    }
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (object.parent != null) {
      jsonGenerator.writeNumberField("parent", object.parent);
    }
    if (object.parentGuid != null) {
      jsonGenerator.writeStringField("parentGuid", object.parentGuid);
    }
    // participants holds primitives, so unlike the other arrays there are no null elements to
    // skip.
    if (object.participants != null) {
      jsonGenerator.writeFieldName("participants");
      jsonGenerator.writeStartArray();
      for (long lItem : object.participants) {
        jsonGenerator.writeNumber(lItem);
      }
      jsonGenerator.writeEndArray();
    }
    if (object.permissions != null) {
      jsonGenerator.writeFieldName("permissions");
      jsonGenerator.writeStartArray();
      for (ItemJson.ItemPermissionJson lItem : object.permissions) {
        if (lItem != null) {
          itemPermissionJsonMapper.serialize(lItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("priority", object.priority);
    if (object.short_name != null) {
      jsonGenerator.writeStringField("short_name", object.short_name);
    }
    if (object.starred != null) {
      jsonGenerator.writeBooleanField("starred", object.starred);
    }
    itemDateTypeConverter.serialize(object.start_date, "start_date", true, jsonGenerator);
    if (object.tags != null) {
      jsonGenerator.writeFieldName("tags");
      jsonGenerator.writeStartArray();
      for (String lItem : object.tags) {
        if (lItem != null) {
          jsonGenerator.writeString(lItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    itemDateTypeConverter.serialize(object.time_create, "time_create", true, jsonGenerator);
    itemDateTypeConverter.serialize(object.time_last_update, "time_last_update", true, jsonGenerator);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.unreadStatus != null) {
      jsonGenerator.writeNumberField("unread", object.unreadStatus);
    }
    if (object.user_id != null) {
      jsonGenerator.writeNumberField("user_id", object.user_id);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
