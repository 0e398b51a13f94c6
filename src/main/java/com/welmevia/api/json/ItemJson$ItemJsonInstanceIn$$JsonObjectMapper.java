/*
 * Converts one element of ItemJson's instances array to and from ItemJson.ItemJsonInstanceIn.
 * parse follows the same object walk as the other mappers, and parseField fills three fields.
 * serialize writes them back under the same keys, with the date going through
 * ItemDateTypeConverter.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.converter.ItemDateTypeConverter;

import java.io.IOException;

public final class ItemJson$ItemJsonInstanceIn$$JsonObjectMapper extends JsonMapper<ItemJson.ItemJsonInstanceIn> {
  protected static final ItemDateTypeConverter itemDateTypeConverter = new ItemDateTypeConverter();

  /**
   * Returns null for any value that is not an object; skipChildren after each field steps over
   * nested values of unknown keys.
   */
  @Override
  public ItemJson.ItemJsonInstanceIn parse(JsonParser jsonParser) throws IOException {
    ItemJson.ItemJsonInstanceIn instance = new ItemJson.ItemJsonInstanceIn();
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
   * Two keys look alike here. start_date_time is a date handed to ItemDateTypeConverter.
   * start_date is kept as the raw string in Key, with no date parsing. status reads as an int, so
   * a JSON null gives 0.
   */
  @Override
  public void parseField(ItemJson.ItemJsonInstanceIn instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("start_date_time".equals(fieldName)) {
      instance.Date = itemDateTypeConverter.parse(jsonParser);
    } else if ("start_date".equals(fieldName)) {
      instance.Key = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.Status = jsonParser.getValueAsInt();
    }
  }

  /**
   * Key is left out when null, while status is always written, 0 included.
   */
  @Override
  public void serialize(ItemJson.ItemJsonInstanceIn object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    itemDateTypeConverter.serialize(object.Date, "start_date_time", true, jsonGenerator);
    if (object.Key != null) {
      jsonGenerator.writeStringField("start_date", object.Key);
    }
    jsonGenerator.writeNumberField("status", object.Status);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
