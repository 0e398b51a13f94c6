package com.welmevia.api;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmevia.api.json.ItemJson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The form fields of an item request: each JSON field of the item, by its JSON name. Arrays and objects (tags,
 * alerts, participants, permissions, instances, previews) are sent as their JSON text; JSON nulls are left out.
 */
public class ItemKeyValueMapper {

    private final String json;

    public ItemKeyValueMapper(ItemJson item) throws IOException {
        json = LoganSquare.serialize(item);
    }

    public ItemKeyValueMapper(ItemJson.ItemJsonInstanceOut instance) throws IOException {
        json = LoganSquare.serialize(instance);
    }

    public Map<String, String> get() throws JSONException {
        final JSONObject object = new JSONObject(json);
        final Map<String, String> fields = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            final String key = keys.next();
            final Object value = object.get(key);
            if (value != JSONObject.NULL) {
                fields.put(key, value.toString());
            }
        }
        return fields;
    }
}
