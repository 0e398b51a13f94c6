/*
 * Maps ArchiveJson to and from a JSON object holding is_last, size and an items array, passing
 * each array element to the ItemJson mapper. Parsing walks the object one field at a time and
 * skips fields it does not know. Serialising writes is_last, then items when the list is non-null,
 * then size.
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

public final class ArchiveJson$$JsonObjectMapper extends JsonMapper<ArchiveJson> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<ItemJson> COM_WELMEVIA_API_JSON_ITEMJSON__JSONOBJECTMAPPER = LoganSquare.mapperFor(ItemJson.class);

  @Override
  public ArchiveJson parse(JsonParser jsonParser) throws IOException {
    ArchiveJson instance = new ArchiveJson();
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
  public void parseField(ArchiveJson instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_last".equals(fieldName)) {
      instance.isLast = jsonParser.getValueAsBoolean();
    } else if ("items".equals(fieldName)) {
      // A non-array value such as JSON null sets items to null, replacing the empty list the field
      // starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ItemJson> collection1 = new ArrayList<ItemJson>();
        // Each element parse leaves the parser on that element's closing token, so nextToken moves
        // to the next element or to END_ARRAY. A JSON null element is added to the list as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ItemJson mapped1 = COM_WELMEVIA_API_JSON_ITEMJSON__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.items = collection1;
      } else {
        instance.items = null;
      }
    } else if ("size".equals(fieldName)) {
      // size maps to totalSize; a missing field leaves 0.
      instance.totalSize = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ArchiveJson object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("is_last", object.isLast);
    List<ItemJson> lslocalitems = object.items;
    // A null list writes no items key at all.
    if (lslocalitems != null) {
      jsonGenerator.writeFieldName("items");
      jsonGenerator.writeStartArray();
      for (ItemJson lslocalitemsElement : lslocalitems) {
        // Null elements are dropped on output, so a list [a, null, b] is written as a two-element
        // array.
        if (lslocalitemsElement != null) {
          COM_WELMEVIA_API_JSON_ITEMJSON__JSONOBJECTMAPPER.serialize(lslocalitemsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("size", object.totalSize);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
