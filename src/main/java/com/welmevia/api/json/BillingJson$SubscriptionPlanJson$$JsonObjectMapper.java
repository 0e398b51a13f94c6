/*
 * Maps a subscription plan to and from a JSON object with amount, currency, expirationDate,
 * interval, team and userLicenses. Dates go through the Date converter registered with
 * LoganSquare, fetched on first use and then kept in a static field. The two numbers are always
 * written, while the strings and the date are written only when non-null.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class BillingJson$SubscriptionPlanJson$$JsonObjectMapper extends JsonMapper<BillingJson.SubscriptionPlanJson> {

  /**
   * Empty until the first getDateTypeConverter call, then reused.
   */
  private static TypeConverter<Date> DATE_TYPE_CONVERTER;

  /**
   * The null check means the registry lookup runs only until a converter has been stored.
   */
  private static final TypeConverter<Date> getDateTypeConverter() {
    if (DATE_TYPE_CONVERTER == null) {
      DATE_TYPE_CONVERTER = LoganSquare.typeConverterFor(Date.class);
    }
    return DATE_TYPE_CONVERTER;
  }

  @Override
  public BillingJson.SubscriptionPlanJson parse(JsonParser jsonParser) throws IOException {
    BillingJson.SubscriptionPlanJson instance = new BillingJson.SubscriptionPlanJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, including JSON null, yields null.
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
  public void parseField(BillingJson.SubscriptionPlanJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // getValueAsDouble yields 0.0 for null or text that is not a number.
      instance.amount = jsonParser.getValueAsDouble();
    } else if ("currency".equals(fieldName)) {
      instance.currency = jsonParser.getValueAsString(null);
    } else if ("expirationDate".equals(fieldName)) {
      // Parsed by the registered Date converter, so the accepted text format is whatever that
      // converter uses.
      instance.expirationDate = getDateTypeConverter().parse(jsonParser);
    } else if ("interval".equals(fieldName)) {
      instance.interval = jsonParser.getValueAsString(null);
    } else if ("team".equals(fieldName)) {
      instance.team = jsonParser.getValueAsString(null);
    } else if ("userLicenses".equals(fieldName)) {
      // userLicenses reads as 0 when null or not numeric.
      instance.userLicenses = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BillingJson.SubscriptionPlanJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // amount and userLicenses are primitives, so they are written every time, including as 0.0 and
    // 0.
    jsonGenerator.writeNumberField("amount", object.amount);
    if (object.currency != null) {
      jsonGenerator.writeStringField("currency", object.currency);
    }
    if (object.expirationDate != null) {
      // true makes the converter write the expirationDate field name itself before the value.
      getDateTypeConverter().serialize(object.expirationDate, "expirationDate", true, jsonGenerator);
    }
    if (object.interval != null) {
      jsonGenerator.writeStringField("interval", object.interval);
    }
    if (object.team != null) {
      jsonGenerator.writeStringField("team", object.team);
    }
    jsonGenerator.writeNumberField("userLicenses", object.userLicenses);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
