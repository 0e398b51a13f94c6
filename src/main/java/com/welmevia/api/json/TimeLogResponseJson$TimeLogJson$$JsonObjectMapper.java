/*
 * Reads and writes a single time-log entry. parse opens the object and passes each key to
 * parseField, which fills the entry's fields; the "date" value is handled both ways by one static
 * TimeLogDateTypeConverter instance, and the numeric ids and time spent are read as longs.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.converter.TimeLogDateTypeConverter;

import java.io.IOException;

public final class TimeLogResponseJson$TimeLogJson$$JsonObjectMapper extends JsonMapper<TimeLogResponseJson.TimeLogJson> {

  /**
   * One converter instance serves every parse and serialize call of this mapper.
   */
  protected static final TimeLogDateTypeConverter DATE_CONVERTER = new TimeLogDateTypeConverter();

  public TimeLogResponseJson.TimeLogJson parse(JsonParser jsonParser) throws IOException {
    TimeLogResponseJson.TimeLogJson instance = new TimeLogResponseJson.TimeLogJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Callers parsing an array add this null result as an entry.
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

  public void parseField(TimeLogResponseJson.TimeLogJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // The date is decoded only by TimeLogDateTypeConverter, not by the Date converter registered
      // with LoganSquare.
      instance.Date = DATE_CONVERTER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      instance.Description = jsonParser.getValueAsString(null);
    } else if ("item_id".equals(fieldName)) {
      // The JSON key "item_id" fills ItemExtenralId and "user_id" fills UserExteneralId; null or
      // non-numeric values become 0.
      instance.ItemExtenralId = jsonParser.getValueAsLong();
    } else if ("log_id".equals(fieldName)) {
      instance.LogId = jsonParser.getValueAsLong();
    } else if ("logger_id".equals(fieldName)) {
      instance.LoggerId = jsonParser.getValueAsLong();
    } else if ("time_spent".equals(fieldName)) {
      instance.TimeSpent = jsonParser.getValueAsLong();
    } else if ("user_id".equals(fieldName)) {
      instance.UserExteneralId = jsonParser.getValueAsLong();
    }
  }

  public void serialize(TimeLogResponseJson.TimeLogJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The date is passed to the converter without a null check, unlike description; true asks it
    // to write the "date" field name.
    DATE_CONVERTER.serialize(object.Date, "date", true, jsonGenerator);
    if (object.Description != null) {
      jsonGenerator.writeStringField("description", object.Description);
    }
    // All five long fields are always written, so an entry parsed without them is written back
    // with 0 values.
    jsonGenerator.writeNumberField("item_id", object.ItemExtenralId);
    jsonGenerator.writeNumberField("log_id", object.LogId);
    jsonGenerator.writeNumberField("logger_id", object.LoggerId);
    jsonGenerator.writeNumberField("time_spent", object.TimeSpent);
    jsonGenerator.writeNumberField("user_id", object.UserExteneralId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
