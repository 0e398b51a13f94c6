/*
 * Converts UpdateAvatarJson to and from JSON using only the "hash" key; all other keys are skipped
 * on input, and nothing is written when the hash is null.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateAvatarJson$$JsonObjectMapper extends JsonMapper<UpdateAvatarJson> {
  /**
   * Returns null for a non-object input; an object without "hash" yields an instance whose
   * avatarHash is null.
   */
  public UpdateAvatarJson parse(JsonParser jsonParser) throws IOException {
    UpdateAvatarJson instance = new UpdateAvatarJson();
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

  public void parseField(UpdateAvatarJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hash".equals(fieldName)) {
      // A numeric value is returned as its text, and a JSON null gives null.
      instance.avatarHash = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(UpdateAvatarJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true and a null hash, the output is an empty object {}.
    if (object.avatarHash != null) {
      jsonGenerator.writeStringField("hash", object.avatarHash);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
