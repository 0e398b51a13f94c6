/*
 * Converts BusinessJson to and from JSON with a streaming Jackson parser and generator, for use by
 * LoganSquare. parse walks the object one key at a time and hands each value to parseField, which
 * matches the key, stores the value and leaves the parser on the value's last token. serialize
 * writes the fields back under the same keys. Entries of the inv_get list go through a second
 * mapper that is looked up once and shared by both directions. Nullable fields are written only
 * when set, so a key read as JSON null is left out on output instead of being written as null.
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

public final class BusinessJson$$JsonObjectMapper extends JsonMapper<BusinessJson> {

  /**
   * Looked up once when the class loads. parseField uses it for each inv_get element and serialize
   * uses it for each non-null list entry.
   */
  private static final JsonMapper<InvitationToTeamJson> FRIDA_INSTANCE_COMHITASKAPIJSONINVITATIONTOTEAMJSON = LoganSquare.mapperFor(InvitationToTeamJson.class);


  @Override
  public BusinessJson parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped when the input is not
    // an object.
    BusinessJson instance = new BusinessJson();
    // A fresh parser has no current token yet, so it is advanced once. A parser already on a
    // value, as for a nested element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, yields null. skipChildren
    // moves past a whole array or object so that the caller's next token comes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the full body of an object or array value that parseField did not consume, such as
      // one under an unknown key. After a parsed inv_get array the parser already sits on
      // END_ARRAY, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys not listed here are ignored, and their fields keep the defaults set in BusinessJson. The
   * JSON keys license_count, license_usage and inv_get fill licensesNumber, licensesUsed and
   * gotInvitations.
   */
  @Override
  public void parseField(BusinessJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("domainId".equals(fieldName)) {
      // Integer fields become null on a JSON null instead of the 0 that getValueAsInt would give.
      // Other values are converted, so the string "7" gives 7.
      instance.domainId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("domainName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array, and gives the
      // text of any other scalar, so the number 12 becomes "12".
      instance.domainName = jsonParser.getValueAsString(null);
    } else if ("emailInbox".equals(fieldName)) {
      instance.emailInbox = jsonParser.getValueAsString(null);
    } else if ("everyoneGroupId".equals(fieldName)) {
      instance.everyoneGroupId = jsonParser.getValueAsString(null);
    } else if ("inv_get".equals(fieldName)) {
      // An array is read element by element up to its END_ARRAY. Any other value, including JSON
      // null, replaces the default empty list with null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InvitationToTeamJson> collection1 = new ArrayList<InvitationToTeamJson>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(FRIDA_INSTANCE_COMHITASKAPIJSONINVITATIONTOTEAMJSON.parse(jsonParser));
        }
        instance.gotInvitations = collection1;
      } else {
        instance.gotInvitations = null;
      }
    } else if ("invitationLink".equals(fieldName)) {
      instance.invitationLink = jsonParser.getValueAsString(null);
    } else if ("isPremium".equals(fieldName)) {
      // Jackson's getValueAsBoolean gives true for 1 or "true" and false for a JSON null, so this
      // primitive never holds null.
      instance.isPremium = jsonParser.getValueAsBoolean();
    } else if ("level".equals(fieldName)) {
      instance.level = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("license_count".equals(fieldName)) {
      instance.licensesNumber = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("license_usage".equals(fieldName)) {
      instance.licensesUsed = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("numberOfArchived".equals(fieldName)) {
      instance.numberOfArchived = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("numberOfItems".equals(fieldName)) {
      instance.numberOfItems = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("numberOfProjects".equals(fieldName)) {
      instance.numberOfProjects = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so a caller can place them inside an
   * object it has already opened. Keys are written in alphabetical order of the JSON names.
   */
  @Override
  public void serialize(BusinessJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.domainId != null) {
      jsonGenerator.writeNumberField("domainId", object.domainId);
    }
    if (object.domainName != null) {
      jsonGenerator.writeStringField("domainName", object.domainName);
    }
    if (object.emailInbox != null) {
      jsonGenerator.writeStringField("emailInbox", object.emailInbox);
    }
    if (object.everyoneGroupId != null) {
      jsonGenerator.writeStringField("everyoneGroupId", object.everyoneGroupId);
    }
    // A list such as [a, null, b] is written as an array of two objects, because null entries are
    // skipped. An empty list still writes "inv_get": [].
    List<InvitationToTeamJson> lslist = object.gotInvitations;
    if (lslist != null) {
      jsonGenerator.writeFieldName("inv_get");
      jsonGenerator.writeStartArray();
      for (InvitationToTeamJson lsobject : lslist) {
        if (lsobject != null) {
          FRIDA_INSTANCE_COMHITASKAPIJSONINVITATIONTOTEAMJSON.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.invitationLink != null) {
      jsonGenerator.writeStringField("invitationLink", object.invitationLink);
    }
    // isPremium is primitive, so it is written on every call, as false when it was never set.
    jsonGenerator.writeBooleanField("isPremium", object.isPremium);
    if (object.level != null) {
      jsonGenerator.writeNumberField("level", object.level);
    }
    if (object.licensesNumber != null) {
      jsonGenerator.writeNumberField("license_count", object.licensesNumber);
    }
    if (object.licensesUsed != null) {
      jsonGenerator.writeNumberField("license_usage", object.licensesUsed);
    }
    if (object.numberOfArchived != null) {
      jsonGenerator.writeNumberField("numberOfArchived", object.numberOfArchived);
    }
    if (object.numberOfItems != null) {
      jsonGenerator.writeNumberField("numberOfItems", object.numberOfItems);
    }
    if (object.numberOfProjects != null) {
      jsonGenerator.writeNumberField("numberOfProjects", object.numberOfProjects);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
