/*
 * Maps item-history records between JSON and ItemHistoryJson objects using Jackson's streaming
 * parser and generator. parse walks one JSON object and hands each field to parseField, which
 * matches the key and stores the value; serialize writes the fields back in a fixed order. The
 * "time" value is handled by the Date converter registered with LoganSquare, which is fetched and
 * cached in a static field on first use.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class ItemHistoryJson$$JsonObjectMapper extends JsonMapper<ItemHistoryJson> {

  /**
   * Stays null until the first "time" value is parsed or serialized; it is then shared by every
   * instance of this mapper.
   */
  private static TypeConverter<Date> dateTypeConverter;

  /**
   * Returns null when the input is not a JSON object, so a JSON null or an array yields no record
   * instead of an empty one.
   */
  public ItemHistoryJson parse(JsonParser jsonParser) throws IOException {
    ItemHistoryJson instance = new ItemHistoryJson();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // For an array this moves past its matching end, which leaves the parser positioned after
      // the rejected value.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name and steps onto its value before dispatching, so parseField
    // always sees the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields holding objects or arrays are skipped to their closing token; after a
      // scalar this call does nothing, so the next pass lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys not listed here are ignored. getValueAsLong gives 0 for null or non-numeric values, and
   * getValueAsString(null) gives null for a JSON null.
   */
  public void parseField(ItemHistoryJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.Id = jsonParser.getValueAsLong();
    } else if ("property_name".equals(fieldName)) {
      instance.PropertyName = jsonParser.getValueAsString(null);
    } else if ("property_type".equals(fieldName)) {
      instance.PropertyType = jsonParser.getValueAsString(null);
    } else if ("time".equals(fieldName)) {
      instance.Time = getDateTypeConverter().parse(jsonParser);
    } else if ("user_id".equals(fieldName)) {
      instance.UserId = jsonParser.getValueAsLong();
    } else if ("user_name".equals(fieldName)) {
      instance.UserName = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.Value = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Passing false for writeStartAndEnd writes only the fields, so a caller can add them to an
   * object it has already opened.
   */
  public void serialize(ItemHistoryJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Id and UserId are primitives, so they are always written, as 0 when never set; null strings
    // and a null time are left out entirely.
    jsonGenerator.writeNumberField("id", object.Id);
    if (object.PropertyName != null) {
      jsonGenerator.writeStringField("property_name", object.PropertyName);
    }
    if (object.PropertyType != null) {
      jsonGenerator.writeStringField("property_type", object.PropertyType);
    }
    if (object.Time != null) {
      // The true argument makes the converter write the "time" field name before the value.
      getDateTypeConverter().serialize(object.Time, "time", true, jsonGenerator);
    }
    jsonGenerator.writeNumberField("user_id", object.UserId);
    if (object.UserName != null) {
      jsonGenerator.writeStringField("user_name", object.UserName);
    }
    if (object.Value != null) {
      jsonGenerator.writeStringField("value", object.Value);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  // Looked up lazily from the converters registered with LoganSquare
  private static final TypeConverter<Date> getDateTypeConverter() {
    if (dateTypeConverter == null) {
      dateTypeConverter = LoganSquare.typeConverterFor(Date.class);
    }
    return dateTypeConverter;
  }

}
