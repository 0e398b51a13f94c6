/*
 * Maps a single alert object between JSON and ItemJson.ItemAlertJson; ItemJson's mapper calls it
 * once per element of the alerts array. parse walks the object's fields through parseField, and
 * serialize writes them back in a fixed order. timeSpecified goes through LoganSquare's
 * DefaultDateConverter, not the ItemDateTypeConverter used for the item's own dates.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.typeconverters.DefaultDateConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemJson$ItemAlertJson$$JsonObjectMapper extends JsonMapper<ItemJson.ItemAlertJson> {
  protected static final DefaultDateConverter defaultDateConverter = new DefaultDateConverter();

  /**
   * Returns null when the current value is not an object, which is how a null entry in the alerts
   * array stays null in the parent's array. skipChildren after each field steps over nested values
   * of unknown keys.
   */
  @Override
  public ItemJson.ItemAlertJson parse(JsonParser jsonParser) throws IOException {
    ItemJson.ItemAlertJson instance = new ItemJson.ItemAlertJson();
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
   * Every numeric field is primitive. A JSON null or an unconvertible value gives 0, and an absent
   * key leaves the field at 0.
   */
  @Override
  public void parseField(ItemJson.ItemAlertJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("repeat".equals(fieldName)) {
      instance.repeat = jsonParser.getValueAsLong();
    } else if ("repeatInterval".equals(fieldName)) {
      instance.repeatInterval = jsonParser.getValueAsLong();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    } else if ("timeSpecified".equals(fieldName)) {
      instance.timeSpecified = defaultDateConverter.parse(jsonParser);
    } else if ("timeType".equals(fieldName)) {
      instance.timeType = jsonParser.getValueAsInt();
    }
  }

  /**
   * All five numeric fields are written even when 0; the date is handed to the converter together
   * with its key.
   */
  @Override
  public void serialize(ItemJson.ItemAlertJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("repeat", object.repeat);
    jsonGenerator.writeNumberField("repeatInterval", object.repeatInterval);
    jsonGenerator.writeNumberField("time", object.time);
    defaultDateConverter.serialize(object.timeSpecified, "timeSpecified", true, jsonGenerator);
    jsonGenerator.writeNumberField("timeType", object.timeType);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
