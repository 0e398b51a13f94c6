/*
 * Maps AuthenticateResponseJson, adding level and session_id to the fields handled by the
 * EmptyResponseJson mapper. Field names it does not know are handed to that parent mapper's
 * parseField on the same instance. serialize writes its own two fields and then lets the parent
 * write its fields into the same JSON object.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthenticateResponseJson$$JsonObjectMapper extends JsonMapper<AuthenticateResponseJson> {
  /**
   * Parent mapper, looked up once; it covers the fields this class inherits.
   */
  private static final JsonMapper<EmptyResponseJson> PARENT_OBJECT_MAPPER = LoganSquare.mapperFor(EmptyResponseJson.class);

  @Override
  public AuthenticateResponseJson parse(JsonParser jsonParser) throws IOException {
    AuthenticateResponseJson instance = new AuthenticateResponseJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object body, including JSON null, yields null.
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
  public void parseField(AuthenticateResponseJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("level".equals(fieldName)) {
      instance.level = jsonParser.getValueAsInt();
    } else if ("session_id".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    } else {
      // Any other name goes to the parent mapper, so inherited fields are filled on this same
      // instance.
      PARENT_OBJECT_MAPPER.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AuthenticateResponseJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // level is always written, 0 if never set; session_id only when non-null.
    jsonGenerator.writeNumberField("level", object.getLevel());
    if (object.getSessionId() != null) {
      jsonGenerator.writeStringField("session_id", object.getSessionId());
    }
    // Passing false keeps the parent from opening or closing its own object, so its fields land
    // inside this one.
    PARENT_OBJECT_MAPPER.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
