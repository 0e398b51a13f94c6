package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChatRoomJson$$JsonObjectMapper extends JsonMapper<ChatRoomJson> {

  /**
   * Mapper for arbitrary JSON values, used only for attachments.
   */
  private static final JsonMapper<Object> OBJECT_COMHITASKAPIJSONCHATROOMJSON = LoganSquare.mapperFor(Object.class);


  /**
   * Returns null for a value that is not an object, after skipping it so the caller's parser stays
   * in step.
   */
  @Override
  public ChatRoomJson parse(JsonParser jsonParser) throws IOException {
    ChatRoomJson instance = new ChatRoomJson();
    // Advances only a fresh parser; a nested call already sits on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Any object or array left unread after a key is skipped before the next key is read.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChatRoomJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attachments".equals(fieldName)) {
      // Accepted whatever its JSON type, with no shape check.
      instance.attachments = OBJECT_COMHITASKAPIJSONCHATROOMJSON.parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("participants".equals(fieldName)) {
      // Anything but an array, including JSON null, sets participants to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is added as a null entry, which serialize later drops.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.participants = collection1;
      } else {
        instance.participants = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("unreadCount".equals(fieldName)) {
      // Null or non-numeric values read as 0, the same as a missing count.
      instance.unreadCount = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ChatRoomJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.attachments != null) {
      OBJECT_COMHITASKAPIJSONCHATROOMJSON.serialize(object.attachments, jsonGenerator, true);
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    List<String> lslist = object.participants;
    if (lslist != null) {
      jsonGenerator.writeFieldName("participants");
      jsonGenerator.writeStartArray();
      for (String lsobject : lslist) {
        if (lsobject != null) {
          jsonGenerator.writeString(lsobject);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    // Always written, so the output has unreadCount even when the input lacked it.
    jsonGenerator.writeNumberField("unreadCount", object.unreadCount);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
