/*
 * Parses and serializes DesktopNotification as a JSON object holding only a guid. parse returns
 * null when the current token does not start an object. It reads guid as a string, where a JSON
 * null stays null, and skips every other key along with any nested value.
 */
package com.welmevia.data.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DesktopNotification$$JsonObjectMapper extends JsonMapper<DesktopNotification> {

    @Override
    public DesktopNotification parse(JsonParser jsonParser) throws IOException {
        DesktopNotification instance = new DesktopNotification();
        // On a fresh parser no token is current yet, so it advances once to reach the opening
        // brace.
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
    public void parseField(DesktopNotification instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("guid".equals(fieldName)) {
            instance.setGuid(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(DesktopNotification object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null guid is omitted rather than written as JSON null.
        if (object.getGuid() != null) {
            jsonGenerator.writeStringField("guid", object.getGuid());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
