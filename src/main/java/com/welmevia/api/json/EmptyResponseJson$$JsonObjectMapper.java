package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class EmptyResponseJson$$JsonObjectMapper extends JsonMapper<EmptyResponseJson> {
  public EmptyResponseJson parse(JsonParser jsonParser) throws IOException {
    EmptyResponseJson instance = new EmptyResponseJson();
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

  public void parseField(EmptyResponseJson instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  public void serialize(EmptyResponseJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
