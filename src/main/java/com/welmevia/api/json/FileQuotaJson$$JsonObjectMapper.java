package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class FileQuotaJson$$JsonObjectMapper extends JsonMapper<FileQuotaJson> {
  public FileQuotaJson parse(JsonParser jsonParser) throws IOException {
    FileQuotaJson instance = new FileQuotaJson();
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

  public void parseField(FileQuotaJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("quota_formatted".equals(fieldName)) {
      instance.quotaFormat = jsonParser.getValueAsString(null);
    } else if ("quota".equals(fieldName)) {
      instance.quotaSize = jsonParser.getValueAsLong();
    } else if ("used_formatted".equals(fieldName)) {
      instance.usedFormat = jsonParser.getValueAsString(null);
    } else if ("used".equals(fieldName)) {
      instance.usedSize = jsonParser.getValueAsLong();
    }
  }

  public void serialize(FileQuotaJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.quotaFormat != null) {
      jsonGenerator.writeStringField("quota_formatted", object.quotaFormat);
    }
    jsonGenerator.writeNumberField("quota", object.quotaSize);
    if (object.usedFormat != null) {
      jsonGenerator.writeStringField("used_formatted", object.usedFormat);
    }
    jsonGenerator.writeNumberField("used", object.usedSize);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
