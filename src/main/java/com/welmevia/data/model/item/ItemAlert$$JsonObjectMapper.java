/*
 * Reads and writes an ItemAlert as a JSON object, handing the nested alertTime object to the
 * mapper registered for ItemAlert.Time. parse walks the object's fields one at a time and sends
 * each to parseField, while serialize writes the fields back under the same names.
 */
package com.welmevia.data.model.item;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemAlert$$JsonObjectMapper extends JsonMapper<ItemAlert> {
  /**
   * Looked up once from LoganSquare's mapper registry and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<ItemAlert.Time> timeMapper = LoganSquare.mapperFor(ItemAlert.Time.class);

  @Override
  public ItemAlert parse(JsonParser jp) throws IOException {
    ItemAlert object = new ItemAlert();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null, is skipped whole and yields null instead
    // of an empty alert.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips the rest of any object or array value that parseField did not consume, such as one
      // under an unknown name, so the loop resumes at the next field name.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ItemAlert object, String fieldName, JsonParser jp) throws IOException {
    // Names not matched here are ignored; their values are left to the skip in parse.
    if ("alertTime".equals(fieldName)) {
      object.setAlertTime(timeMapper.parse(jp));
    } else if ("id".equals(fieldName)) {
      object.setId(jp.getValueAsLong());
    } else if ("repeatInterval".equals(fieldName)) {
      object.setRepeatInterval(jp.getValueAsLong());
    } else if ("repeatTimes".equals(fieldName)) {
      object.setRepeatTimes(jp.getValueAsLong());
    }
  }

  @Override
  public void serialize(ItemAlert object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // alertTime is left out entirely when null, while the three numbers are always written, as 0
    // if never set.
    if (object.getAlertTime() != null) {
      jgen.writeFieldName("alertTime");
      timeMapper.serialize(object.getAlertTime(), jgen, true);
    }
    jgen.writeNumberField("id", object.getId());
    jgen.writeNumberField("repeatInterval", object.getRepeatInterval());
    jgen.writeNumberField("repeatTimes", object.getRepeatTimes());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
