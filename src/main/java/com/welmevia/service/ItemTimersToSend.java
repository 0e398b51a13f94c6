/*
 * Holds a list of item timers and converts it to and from a JSON object with an "items" array.
 * Each array element is read back as text and parsed by the ItemTimer JSON constructor.
 */
package com.welmevia.service;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ItemTimersToSend {
  private List<ItemTimer> items = new ArrayList<>();

  public ItemTimersToSend(String json) throws JSONException {
    JSONObject object = new JSONObject(json);
    // Without an "items" key the list stays empty.
    if (object.has("items")) {
      JSONArray array = object.getJSONArray("items");
      for (int i = 0; i < array.length(); i++) {
        items.add(new ItemTimer(array.getString(i)));
      }
    }
  }

  public JSONObject toJSON(){
    JSONObject object = new JSONObject();
    try {
      JSONArray array = new JSONArray();
      for (ItemTimer item : items) {
        array.put(item.toJSON());
      }
      object.put("items", array);
    } catch (JSONException e) {
      Timber.e(e);
    }
    return object;
  }

  public List<ItemTimer> getItems() {
    return items;
  }
}
