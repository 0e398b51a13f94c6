package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class CreateAccountProviderRequestJson$$JsonObjectMapper extends JsonMapper<CreateAccountProviderRequestJson> {
  private static final JsonMapper<CreateAccountRequestJson> parentObjectMapper = LoganSquare.mapperFor(CreateAccountRequestJson.class);

  public CreateAccountProviderRequestJson parse(JsonParser jsonParser) throws IOException {
    CreateAccountProviderRequestJson instance = new CreateAccountProviderRequestJson();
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

  public void parseField(CreateAccountProviderRequestJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("authorizationCode".equals(fieldName)) {
      instance.authorizationCode = jsonParser.getValueAsString(null);
    } else if ("providerId".equals(fieldName)) {
      instance.providerId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(CreateAccountProviderRequestJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.authorizationCode != null) {
      jsonGenerator.writeStringField("authorizationCode", object.authorizationCode);
    }
    if (object.providerId != null) {
      jsonGenerator.writeStringField("providerId", object.providerId);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
