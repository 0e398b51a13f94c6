/*
 * Reads and writes DefaultPermission as a JSON object through the LoganSquare JsonMapper contract,
 * on top of Jackson's streaming parser and generator. parse advances to the first token if needed
 * and returns null for anything other than an object. It then hands each field name to parseField
 * and skips any nested content that parseField did not consume. parseField and serialize pair JSON
 * keys with fields the same way, so a serialized permission parses back to the same values.
 * Unknown keys are ignored.
 */
package com.welmevia.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DefaultPermission$$JsonObjectMapper extends JsonMapper<DefaultPermission> {

    @Override
    public DefaultPermission parse(JsonParser jsonParser) throws IOException {
        DefaultPermission instance = new DefaultPermission();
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
    public void parseField(DefaultPermission instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("principal_id".equals(fieldName)) {
            instance.setPermissionLevel(jsonParser.getValueAsInt());
        } else if ("level".equals(fieldName)) {
            instance.setPrincipalId(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(DefaultPermission object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("principal_id", object.getPermissionLevel());
        // The string field is written only when non-null, so a null value is absent from the
        // output, while the numeric field is always written.
        if (object.getPrincipalId() != null) {
            jsonGenerator.writeStringField("level", object.getPrincipalId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
