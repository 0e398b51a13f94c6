package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class FileDataJson$$JsonObjectMapper extends JsonMapper<FileDataJson> {
  public FileDataJson parse(JsonParser jsonParser) throws IOException {
    FileDataJson instance = new FileDataJson();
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

  public void parseField(FileDataJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mime_type".equals(fieldName)) {
      instance.MimeType = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.Url = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(FileDataJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.MimeType != null) {
      jsonGenerator.writeStringField("mime_type", object.MimeType);
    }
    if (object.Url != null) {
      jsonGenerator.writeStringField("url", object.Url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
