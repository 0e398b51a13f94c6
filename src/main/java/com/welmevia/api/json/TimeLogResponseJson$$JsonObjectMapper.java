/*
 * Maps a time-log response, made up of an array of entries and a total, to and from JSON.
 * parseField builds the "list" array by handing each element to the TimeLogJson mapper that
 * LoganSquare returns, and serialize writes the entries back through the same mapper before
 * "total_spent".
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.json.TimeLogResponseJson.TimeLogJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TimeLogResponseJson$$JsonObjectMapper extends JsonMapper<TimeLogResponseJson> {
  /**
   * Looked up once when this class loads and shared by parse and serialize.
   */
  private static final JsonMapper<TimeLogJson> TIME_LOG_JSON__JSONOBJECTMAPPER = LoganSquare.mapperFor(TimeLogJson.class);

  public TimeLogResponseJson parse(JsonParser jsonParser) throws IOException {
    TimeLogResponseJson instance = new TimeLogResponseJson();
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

  public void parseField(TimeLogResponseJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("list".equals(fieldName)) {
      // Anything other than an array, including a JSON null, leaves TimeLogs null instead of an
      // empty array.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TimeLogJson> collection1 = new ArrayList<TimeLogJson>();
        // Each nextToken puts the parser on the start of an element; the element mapper then reads
        // through that element's end.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TimeLogJson item1;
          // A non-object element parses to null and is still added, so the array can contain null
          // entries.
          item1 = TIME_LOG_JSON__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        // An empty JSON array gives a zero-length array, not null.
        instance.TimeLogs = collection1.toArray(new TimeLogJson[collection1.size()]);
      } else {
        instance.TimeLogs = null;
      }
    } else if ("total_spent".equals(fieldName)) {
      instance.TotalSpent = jsonParser.getValueAsLong();
    }
  }

  public void serialize(TimeLogResponseJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    TimeLogJson[] lslist = object.TimeLogs;
    // A null TimeLogs omits the "list" key, while a zero-length array writes "list": [].
    if (lslist != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (TimeLogJson timelogjson : lslist) {
        // Null entries are dropped, so three entries with one null are written as a two-element
        // JSON array.
        if (timelogjson != null) {
          TIME_LOG_JSON__JSONOBJECTMAPPER.serialize(timelogjson, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written; an unset total appears as 0.
    jsonGenerator.writeNumberField("total_spent", object.TotalSpent);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
