/*
 * Maps BillingJson to and from JSON with string fields provider and status and a nested
 * subscriptionPlan object handled by the SubscriptionPlanJson mapper. Null fields are left out on
 * output, and a plan given as JSON null parses as null. Field names not listed are skipped on
 * input.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BillingJson$$JsonObjectMapper extends JsonMapper<BillingJson> {
  private static final JsonMapper<BillingJson.SubscriptionPlanJson> COM_WELMEVIA_API_JSON_BILLINGJSON_SUBSCRIPTIONPLANJSON__JSONOBJECTMAPPER = LoganSquare.mapperFor(BillingJson.SubscriptionPlanJson.class);

  @Override
  public BillingJson parse(JsonParser jsonParser) throws IOException {
    BillingJson instance = new BillingJson();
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

  @Override
  public void parseField(BillingJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("provider".equals(fieldName)) {
      // getValueAsString(null) keeps the field null for a JSON null.
      instance.provider = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    } else if ("subscriptionPlan".equals(fieldName)) {
      // The nested mapper starts on the START_OBJECT already under the parser and stops on the
      // plan's END_OBJECT, so the outer skipChildren does nothing and the loop goes on to the next
      // field.
      instance.subscriptionPlan = COM_WELMEVIA_API_JSON_BILLINGJSON_SUBSCRIPTIONPLANJSON__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BillingJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.provider != null) {
      jsonGenerator.writeStringField("provider", object.provider);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.subscriptionPlan != null) {
      // The field name is written here, and the nested mapper writes the braces itself because
      // writeStartAndEnd is true.
      jsonGenerator.writeFieldName("subscriptionPlan");
      COM_WELMEVIA_API_JSON_BILLINGJSON_SUBSCRIPTIONPLANJSON__JSONOBJECTMAPPER.serialize(object.subscriptionPlan, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
