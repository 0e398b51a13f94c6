package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * DO NOT EDIT THIS CLASS DIRECTLY UNLESS YOU KNOW WHAT YOU'RE DOING
 */
public final class CreateAccountRequestJson$$JsonObjectMapper extends JsonMapper<CreateAccountRequestJson> {
  public CreateAccountRequestJson parse(JsonParser jsonParser) throws IOException {
    CreateAccountRequestJson instance = new CreateAccountRequestJson();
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

  public void parseField(CreateAccountRequestJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      instance.accountType = jsonParser.getValueAsString(null);
    } else if ("adCampaignName".equals(fieldName)) {
      instance.adCampaignName = jsonParser.getValueAsString(null);
    } else if ("adCampaignSource".equals(fieldName)) {
      instance.adCampaignSource = jsonParser.getValueAsString(null);
    } else if ("api_key".equals(fieldName)) {
      instance.apiKey = jsonParser.getValueAsString(null);
    } else if ("default_sharing".equals(fieldName)) {
      instance.defaultSharing = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("invite_guid".equals(fieldName)) {
      instance.inviteGuid = jsonParser.getValueAsString(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
    } else if ("teamTitle".equals(fieldName)) {
      instance.teamTitle = jsonParser.getValueAsString(null);
    } else if ("login".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(CreateAccountRequestJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountType != null) {
      jsonGenerator.writeStringField("accountType", object.accountType);
    }
    if (object.adCampaignName != null) {
      jsonGenerator.writeStringField("adCampaignName", object.adCampaignName);
    }
    if (object.adCampaignSource != null) {
      jsonGenerator.writeStringField("adCampaignSource", object.adCampaignSource);
    }
    if (object.apiKey != null) {
      jsonGenerator.writeStringField("api_key", object.apiKey);
    }
    if (object.defaultSharing != null) {
      jsonGenerator.writeStringField("default_sharing", object.defaultSharing);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    if (object.inviteGuid != null) {
      jsonGenerator.writeStringField("invite_guid", object.inviteGuid);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }
    if (object.teamTitle != null) {
      jsonGenerator.writeStringField("teamTitle", object.teamTitle);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("login", object.username);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
