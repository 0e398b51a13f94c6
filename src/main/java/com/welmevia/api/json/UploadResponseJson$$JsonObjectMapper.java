/*
 * Reads and writes an upload response whose only content is the numeric "id"; unknown keys are
 * skipped on input.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadResponseJson$$JsonObjectMapper extends JsonMapper<UploadResponseJson> {
  /**
   * Returns null when the input is not a JSON object.
   */
  public UploadResponseJson parse(JsonParser jsonParser) throws IOException {
    UploadResponseJson instance = new UploadResponseJson();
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

  public void parseField(UploadResponseJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A missing, null or non-numeric "id" leaves 0, so 0 cannot be told apart from an absent id.
      instance.id = jsonParser.getValueAsLong();
    }
  }

  public void serialize(UploadResponseJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, as 0 when id was never set.
    jsonGenerator.writeNumberField("id", object.id);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
