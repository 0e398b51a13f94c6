/*
 * Converts ContactJson to and from JSON with a streaming Jackson parser and generator, for
 * LoganSquare. parse advances through the object's keys and lets parseField store each value in
 * the field of the same name. serialize writes the fields back in alphabetical key order. Billing
 * entries go through a BillingJson mapper that is looked up once and used in both directions.
 * Reference fields are left out of the output when null, while id, isOnline and pictureSource are
 * written on every call.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContactJson$$JsonObjectMapper extends JsonMapper<ContactJson> {

  /**
   * Fetched once when the class loads and shared by parseField and serialize.
   */
  private static final JsonMapper<BillingJson> FRIDA_INSTANCE_COMHITASKAPIJSONBILLINGJSON = LoganSquare.mapperFor(BillingJson.class);


  @Override
  public ContactJson parse(JsonParser jsonParser) throws IOException {
    ContactJson instance = new ContactJson();
    // Only a parser that has not started is advanced. One that already sits on a value, as for an
    // element of a list, is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null, and skipChildren passes over any array or object
    // so the caller stays aligned with the stream.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread. After a parsed billing array
      // the parser is on END_ARRAY, so it does not move.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unmatched keys are ignored, and their fields keep their earlier values, which are null, 0 or
   * false on a fresh instance.
   */
  @Override
  public void parseField(ContactJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      instance.accountType = jsonParser.getValueAsString(null);
    } else if ("billing".equals(fieldName)) {
      // A value other than an array, such as JSON null, sets billing to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BillingJson> collection1 = new ArrayList<BillingJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(FRIDA_INSTANCE_COMHITASKAPIJSONBILLINGJSON.parse(jsonParser));
        }
        instance.billing = collection1;
      } else {
        instance.billing = null;
      }
    } else if ("businessId".equals(fieldName)) {
      // The Integer fields keep a JSON null as null. Any other value goes through getValueAsInt,
      // so "3" gives 3.
      instance.businessId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("businessLevel".equals(fieldName)) {
      instance.businessLevel = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("emailConfirmed".equals(fieldName)) {
      // emailConfirmed is a String, so a JSON true is stored as the text "true".
      instance.emailConfirmed = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // id is a primitive long, so a JSON null or a value that cannot be converted gives 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("isOnline".equals(fieldName)) {
      instance.isOnline = jsonParser.getValueAsBoolean();
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("level".equals(fieldName)) {
      instance.level = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("login".equals(fieldName)) {
      instance.login = jsonParser.getValueAsString(null);
    } else if ("pictureHash".equals(fieldName)) {
      instance.pictureHash = jsonParser.getValueAsString(null);
    } else if ("pictureSource".equals(fieldName)) {
      // pictureSource is a primitive int, so a JSON null gives 0, and on output 0 is written
      // rather than left out.
      instance.pictureSource = jsonParser.getValueAsInt();
    } else if ("subscription".equals(fieldName)) {
      instance.subscription = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false the fields are written without braces, for a caller that has
   * opened the object itself.
   */
  @Override
  public void serialize(ContactJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.accountType != null) {
      jsonGenerator.writeStringField("accountType", object.accountType);
    }
    // Null entries are skipped, so [x, null] is written as a one-element array. An empty list
    // writes "billing": [].
    List<BillingJson> lslist = object.billing;
    if (lslist != null) {
      jsonGenerator.writeFieldName("billing");
      jsonGenerator.writeStartArray();
      for (BillingJson lsobject : lslist) {
        if (lsobject != null) {
          FRIDA_INSTANCE_COMHITASKAPIJSONBILLINGJSON.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.businessId != null) {
      jsonGenerator.writeNumberField("businessId", object.businessId);
    }
    if (object.businessLevel != null) {
      jsonGenerator.writeNumberField("businessLevel", object.businessLevel);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.emailConfirmed != null) {
      jsonGenerator.writeStringField("emailConfirmed", object.emailConfirmed);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeBooleanField("isOnline", object.isOnline);
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.level != null) {
      jsonGenerator.writeNumberField("level", object.level);
    }
    if (object.login != null) {
      jsonGenerator.writeStringField("login", object.login);
    }
    if (object.pictureHash != null) {
      jsonGenerator.writeStringField("pictureHash", object.pictureHash);
    }
    jsonGenerator.writeNumberField("pictureSource", object.pictureSource);
    if (object.subscription != null) {
      jsonGenerator.writeStringField("subscription", object.subscription);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
