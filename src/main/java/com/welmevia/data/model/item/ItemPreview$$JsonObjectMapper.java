/*
 * Converts ItemPreview to and from JSON with streaming Jackson calls for LoganSquare. parse walks
 * the members of one JSON object and hands each value to parseField, which sets size, type and url
 * and ignores any other name. serialize writes the same three names back.
 */
package com.welmevia.data.model.item;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemPreview$$JsonObjectMapper extends JsonMapper<ItemPreview> {
  @Override
  public ItemPreview parse(JsonParser jsonParser) throws IOException {
    ItemPreview instance = new ItemPreview();
    // A parser that has not been advanced yet has no current token, so it is stepped once before
    // the object check. Any value other than an object yields null.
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
      // Skips a nested array or object left unread by an unknown field, so the loop's next token
      // is still at this object's level.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ItemPreview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("size".equals(fieldName)) {
      instance.setSize(jsonParser.getValueAsInt());
    }
    else if ("type".equals(fieldName)) {
      // A JSON null or non-string value gives the null default passed here.
      instance.setType(jsonParser.getValueAsString(null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ItemPreview object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // size is always written, as 0 when unset, while type and url are left out when null.
    jsonGenerator.writeNumberField("size", object.getSize());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
