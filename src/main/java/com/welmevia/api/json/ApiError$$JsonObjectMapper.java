/*
 * Converts ApiError to and from a JSON object with error_message and response_status fields; any
 * other field is skipped without being stored.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApiError$$JsonObjectMapper extends JsonMapper<ApiError> {
  @Override
  public ApiError parse(JsonParser jsonParser) throws IOException {
    ApiError instance = new ApiError();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object body, including JSON null, gives null rather than an ApiError.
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

  @Override
  public void parseField(ApiError instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error_message".equals(fieldName)) {
      // getValueAsString(null) leaves message null when the value is JSON null.
      instance.message = jsonParser.getValueAsString(null);
    } else if ("response_status".equals(fieldName)) {
      // getValueAsInt yields 0 for null or non-numeric text, so a missing or unreadable status
      // reads as 0.
      instance.status = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ApiError object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // getMessage turns null into an empty string, so this check always passes and a null message
    // is written as an empty error_message.
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("error_message", object.getMessage());
    }
    jsonGenerator.writeNumberField("response_status", object.getStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
