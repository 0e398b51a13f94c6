/*
 * Reads and writes ActivityFeed objects as flat JSON objects for LoganSquare, on top of Jackson's
 * streaming parser and generator. parse walks the object's fields one by one and hands each value
 * to parseField, which sets the matching property. serialize emits up to the same eleven keys in
 * alphabetical order. The date and event-type fields go through two shared converter instances in
 * both directions, while the other fields use the parser's own scalar coercions.
 */
package com.welmevia.data.model.feed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.welmevia.api.converter.FeedDateTypeConverter;
import com.welmevia.api.converter.FeedEventTypeConverter;

import java.io.IOException;

public final class ActivityFeed$$JsonObjectMapper extends JsonMapper<ActivityFeed> {

    /**
     * Created once per class and shared by every parse and serialize call, so the converters must
     * not keep per-call state.
     */
    protected static final FeedEventTypeConverter COM_WELMEVIA_API_CONVERTER_FEEDEVENTTYPECONVERTER = new FeedEventTypeConverter();
    protected static final FeedDateTypeConverter COM_WELMEVIA_API_CONVERTER_FEEDDATETYPECONVERTER = new FeedDateTypeConverter();

    @Override
    public ActivityFeed parse(JsonParser jsonParser) throws IOException {
        ActivityFeed instance = new ActivityFeed();
        // A parser handed over before any read has no current token yet, so it is advanced once to
        // reach the opening brace. A parser already on the object is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array or a JSON null, is skipped whole and
        // yields null instead of an empty ActivityFeed, so callers must check for null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name, steps onto its value and calls parseField, then calls
        // skipChildren. For scalar values skipChildren does nothing, but for an unknown field
        // holding an object or array it consumes the whole nested structure, so the next pass
        // lands on the next field name.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityFeed instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("action".equals(fieldName)) {
            instance.setAction(jsonParser.getValueAsInt());
        } else if ("actorName".equals(fieldName)) {
            instance.setActorName(jsonParser.getValueAsString(null));
        } else if ("actorUserId".equals(fieldName)) {
            instance.setActorUserId(jsonParser.getValueAsLong());
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("eventTime".equals(fieldName)) {
            instance.setEventTime(COM_WELMEVIA_API_CONVERTER_FEEDDATETYPECONVERTER.parse(jsonParser));
        } else if ("eventType".equals(fieldName)) {
            instance.setEventType(COM_WELMEVIA_API_CONVERTER_FEEDEVENTTYPECONVERTER.parse(jsonParser));
        } else if ("guid".equals(fieldName)) {
            instance.setGuid(jsonParser.getValueAsString(null));
        } else if ("targetObjectGuid".equals(fieldName)) {
            instance.setTargetObjectGuid(jsonParser.getValueAsString(null));
        } else if ("targetObjectId".equals(fieldName)) {
            instance.setTargetObjectId(jsonParser.getValueAsLong());
        } else if ("targetObjectTitle".equals(fieldName)) {
            instance.setTargetObjectTitle(jsonParser.getValueAsString(null));
        } else if ("targetObjectType".equals(fieldName)) {
            instance.setTargetObjectType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(ActivityFeed object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numeric fields are always written, even when 0, while string fields are written only
        // when non-null. A null description is therefore omitted, and parsing that output leaves
        // ActivityFeed's default empty string in its place.
        jsonGenerator.writeNumberField("action", object.getAction());
        if (object.getActorName() != null) {
            jsonGenerator.writeStringField("actorName", object.getActorName());
        }
        jsonGenerator.writeNumberField("actorUserId", object.getActorUserId());
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        // The converters receive the key name and write it themselves. Unlike the string fields,
        // these calls are made whatever the value, so handling a null date or event type is left
        // to the converter.
        COM_WELMEVIA_API_CONVERTER_FEEDDATETYPECONVERTER.serialize(object.getEventTime(), "eventTime", true, jsonGenerator);
        COM_WELMEVIA_API_CONVERTER_FEEDEVENTTYPECONVERTER.serialize(object.getEventType(), "eventType", true, jsonGenerator);
        if (object.getGuid() != null) {
            jsonGenerator.writeStringField("guid", object.getGuid());
        }
        if (object.getTargetObjectGuid() != null) {
            jsonGenerator.writeStringField("targetObjectGuid", object.getTargetObjectGuid());
        }
        jsonGenerator.writeNumberField("targetObjectId", object.getTargetObjectId());
        if (object.getTargetObjectTitle() != null) {
            jsonGenerator.writeStringField("targetObjectTitle", object.getTargetObjectTitle());
        }
        jsonGenerator.writeNumberField("targetObjectType", object.getTargetObjectType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
