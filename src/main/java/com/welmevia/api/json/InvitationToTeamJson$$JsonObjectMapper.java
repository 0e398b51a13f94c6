package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class InvitationToTeamJson$$JsonObjectMapper extends JsonMapper<InvitationToTeamJson> {
  public InvitationToTeamJson parse(JsonParser jsonParser) throws IOException {
    InvitationToTeamJson instance = new InvitationToTeamJson();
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

  public void parseField(InvitationToTeamJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("businessId".equals(fieldName)) {
      instance.businessId = jsonParser.getValueAsLong();
    } else if ("businessUserId".equals(fieldName)) {
      instance.businessUserId = jsonParser.getValueAsLong();
    } else if ("declined".equals(fieldName)) {
      instance.declined = jsonParser.getValueAsBoolean();
    } else if ("domainName".equals(fieldName)) {
      instance.domainName = jsonParser.getValueAsString(null);
    } else if ("domainTitle".equals(fieldName)) {
      instance.domainTitle = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("inviterName".equals(fieldName)) {
      instance.inviterName = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
  }

  public void serialize(InvitationToTeamJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("businessId", object.businessId);
    jsonGenerator.writeNumberField("businessUserId", object.businessUserId);
    jsonGenerator.writeBooleanField("declined", object.declined);
    if (object.domainName != null) {
      jsonGenerator.writeStringField("domainName", object.domainName);
    }
    if (object.domainTitle != null) {
      jsonGenerator.writeStringField("domainTitle", object.domainTitle);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.inviterName != null) {
      jsonGenerator.writeStringField("inviterName", object.inviterName);
    }
    jsonGenerator.writeNumberField("userId", object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
