/*
 * Reads and writes ChatMessageJson with a streaming Jackson parser and generator, for LoganSquare.
 * parse steps through the object's keys and passes each value to parseField, which stores it in
 * the matching field; serialize writes the same keys back. Elements of the attachments array pass
 * through a type converter for Void. That converter is looked up on first use and then kept in a
 * static field that both directions share.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChatMessageJson$$JsonObjectMapper extends JsonMapper<ChatMessageJson> {

  /**
   * Stays null until getVoidTypeConverter first runs, so read it only through that method.
   */
  private static TypeConverter<Void> voidTypeConverter;


  @Override
  public ChatMessageJson parse(JsonParser jsonParser) throws IOException {
    ChatMessageJson instance = new ChatMessageJson();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null, after skipChildren has moved past any array or
    // object that value opens.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of an object or array that parseField left unread, such as one under an
      // unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * The names cross here: the JSON key "id" fills externalId, while "UUID" fills id. Keys not
   * matched here are ignored.
   */
  @Override
  public void parseField(ChatMessageJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attachments".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets attachments to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Void> collection1 = new ArrayList<Void>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(getVoidTypeConverter().parse(jsonParser));
        }
        instance.attachments = collection1;
      } else {
        instance.attachments = null;
      }
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.externalId = jsonParser.getValueAsString(null);
    } else if ("UUID".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("unread".equals(fieldName)) {
      instance.isUnread = jsonParser.getValueAsBoolean();
    } else if ("roomId".equals(fieldName)) {
      instance.roomId = jsonParser.getValueAsString(null);
    } else if ("sender".equals(fieldName)) {
      // The long fields get 0 from getValueAsLong for a JSON null, and a numeric string such as
      // "42" becomes 42.
      instance.senderId = jsonParser.getValueAsLong();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    } else if ("timeLastUpdate".equals(fieldName)) {
      instance.timeLastUpdate = jsonParser.getValueAsLong();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, for a caller that has opened the
   * object itself. unread, sender, time and timeLastUpdate are primitives and are written on every
   * call; the string fields and attachments are left out when null.
   */
  @Override
  public void serialize(ChatMessageJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Void> lslist = object.attachments;
    if (lslist != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (Void lsobject : lslist) {
        if (lsobject != null) {
          getVoidTypeConverter().serialize(lsobject, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    if (object.externalId != null) {
      jsonGenerator.writeStringField("id", object.externalId);
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("UUID", object.id);
    }
    jsonGenerator.writeBooleanField("unread", object.isUnread);
    if (object.roomId != null) {
      jsonGenerator.writeStringField("roomId", object.roomId);
    }
    jsonGenerator.writeNumberField("sender", object.senderId);
    jsonGenerator.writeNumberField("time", object.time);
    jsonGenerator.writeNumberField("timeLastUpdate", object.timeLastUpdate);
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Keeps the converter in the static field after the first lookup, so LoganSquare is asked only
   * while that field is still null.
   */
  private final static TypeConverter<Void> getVoidTypeConverter() {
    if (voidTypeConverter == null) {
      voidTypeConverter = LoganSquare.typeConverterFor(Void.class);
    }
    return voidTypeConverter;
  }
}
