/*
 * Reads and writes ItemAlert.Time as a JSON object with the fields reminderTime, specifiedTime and
 * timeUnit, passing specifiedTime through ItemAlertDateTypeConverter so dates travel as formatted
 * strings. parse loops over the fields and dispatches each to parseField; serialize writes all
 * three every time.
 */
package com.welmevia.data.model.item;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemAlert$Time$$JsonObjectMapper extends JsonMapper<ItemAlert.Time> {
  /**
   * One converter instance is shared by all calls; it keeps its date formats per thread.
   */
  protected static final ItemAlertDateTypeConverter dateTypeConverter = new ItemAlertDateTypeConverter();

  @Override
  public ItemAlert.Time parse(JsonParser jp) throws IOException {
    ItemAlert.Time object = new ItemAlert.Time();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input, including a JSON null, gives null rather than an empty Time.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ItemAlert.Time object, String fieldName, JsonParser jp) throws IOException {
    if ("reminderTime".equals(fieldName)) {
      object.setReminderTime(jp.getValueAsLong());
    } else if ("specifiedTime".equals(fieldName)) {
      // The converter returns null when the string fits none of its formats, so a bad date clears
      // the field instead of failing the whole parse.
      object.setSpecifiedTime(dateTypeConverter.parse(jp));
    } else if ("timeUnit".equals(fieldName)) {
      object.setTimeUnit(jp.getValueAsInt());
    }
  }

  @Override
  public void serialize(ItemAlert.Time object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeNumberField("reminderTime", object.getReminderTime());
    // Unlike the numbers, a missing date is still written, as the field name followed by a JSON
    // null.
    dateTypeConverter.serialize(object.getSpecifiedTime(), "specifiedTime", true, jgen);
    jgen.writeNumberField("timeUnit", object.getTimeUnit());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
