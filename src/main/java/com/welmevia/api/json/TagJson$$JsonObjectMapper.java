/*
 * Converts TagJson objects to and from JSON. parse checks that the input is an object and passes
 * each key/value pair to parseField; serialize writes "id", an optional "name" and "shared" in
 * that order.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagJson$$JsonObjectMapper extends JsonMapper<TagJson> {
  /**
   * A non-object input, such as a JSON null, gives null rather than a TagJson.
   */
  public TagJson parse(JsonParser jsonParser) throws IOException {
    TagJson instance = new TagJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // The parser is on the field name here; the next call moves it onto the value that
      // parseField reads.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(TagJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // The JSON key "id" fills externalId; a null or non-numeric value becomes 0.
      instance.externalId = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("shared".equals(fieldName)) {
      // getValueAsBoolean gives true for true or a non-zero integer and false for a JSON null or a
      // missing value.
      instance.shared = jsonParser.getValueAsBoolean();
    }
  }

  public void serialize(TagJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.externalId);
    // Only name can be absent from the output; the long and boolean fields are always written.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeBooleanField("shared", object.shared);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
