/*
 * Maps ItemJson.ItemJsonInstanceOut to and from JSON using the keys completed, guid, id and
 * instance_date_time. parse walks the object's fields into parseField; serialize writes them back.
 * The date goes through ItemDateTypeConverter in both directions.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.converter.ItemDateTypeConverter;

import java.io.IOException;

public final class ItemJson$ItemJsonInstanceOut$$JsonObjectMapper extends JsonMapper<ItemJson.ItemJsonInstanceOut> {
  protected static final ItemDateTypeConverter itemDateTypeConverter = new ItemDateTypeConverter();

  /**
   * Creates the object with the no-argument constructor, then fills it. It returns null when the
   * value is not an object; unknown keys and their nested values are skipped.
   */
  @Override
  public ItemJson.ItemJsonInstanceOut parse(JsonParser jsonParser) throws IOException {
    ItemJson.ItemJsonInstanceOut instance = new ItemJson.ItemJsonInstanceOut();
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
   * completed is a primitive boolean here, unlike the Boolean completed on ItemJson. A JSON null
   * therefore reads as false, and the key is always written on output.
   */
  @Override
  public void parseField(ItemJson.ItemJsonInstanceOut instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("completed".equals(fieldName)) {
      instance.completed = jsonParser.getValueAsBoolean();
    } else if ("guid".equals(fieldName)) {
      instance.guid = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("instance_date_time".equals(fieldName)) {
      instance.instanceDate = itemDateTypeConverter.parse(jsonParser);
    }
  }

  /**
   * guid is the only key left out when null; completed and id are always written.
   */
  @Override
  public void serialize(ItemJson.ItemJsonInstanceOut object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("completed", object.completed);
    if (object.guid != null) {
      jsonGenerator.writeStringField("guid", object.guid);
    }
    jsonGenerator.writeNumberField("id", object.id);
    itemDateTypeConverter.serialize(object.instanceDate, "instance_date_time", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
