/*
 * Reads and writes AddedLogIdJson as a JSON object whose only known field is the log_id number;
 * other fields are skipped.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddedLogIdJson$$JsonObjectMapper extends JsonMapper<AddedLogIdJson> {
  @Override
  public AddedLogIdJson parse(JsonParser jsonParser) throws IOException {
    AddedLogIdJson instance = new AddedLogIdJson();
    // On a parser that has not read anything yet there is no current token, so step to the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, is skipped whole and yields null instead of an
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array parseField left unread, such as an unknown field's value, so the
      // next nextToken lands on the next field name; on scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddedLogIdJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("log_id".equals(fieldName)) {
      // getValueAsLong gives 0 for a JSON null or a value it cannot convert.
      instance.logId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(AddedLogIdJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("log_id", object.logId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
