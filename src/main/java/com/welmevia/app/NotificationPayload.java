/*
 * Parses a notification's JSON string into public fields, reading every value from a nested
 * payload object and falling back to empty strings or zero when a value is absent; toString then
 * prints one of two field sets depending on type.
 */
package com.welmevia.app;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data that notification contains.
 */
public class NotificationPayload implements Serializable {

    /**
     * Name of the inner object that supplies every field, so the outer JSON must contain it.
     */
    private static final String KEY_PAYLOAD = "payload";

    private static final long serialVersionUID = -2744970423407572230L;

    public String title;

    public String text;

    public String itemGuid;

    public long itemId;

    public long userId;

    public long commenterUserId;

    public String roomId;

    public String messageSender;

    public String messageId;

    public String message;

    public int type;

    /**
     * optString gives an empty string for a missing key, so each Long.valueOf below throws on
     * absence and its catch leaves the field at 0. Example:
     * {"payload":{"item_id":"42","type":"3"}} gives itemId 42, userId 0, title "" and type 3.
     */
    public NotificationPayload(String payloadJson) {
        final JSONObject json;
        try {
            json = new JSONObject(payloadJson).getJSONObject(KEY_PAYLOAD);
            this.title = json.optString("item_title");
            this.text = json.optString("subject");
            this.itemGuid = json.optString("item_guid");

            try {
                this.itemId = Long.valueOf(json.optString("item_id"));
            } catch (Exception e) {
            }

            try {
                this.userId = Long.valueOf(json.optString("userId"));
            } catch (Exception e) {
            }


            try {
                this.commenterUserId = Long.valueOf(json.optString("commenter_user_id"));
            } catch (Exception e) {
            }


            try {
                this.roomId = json.optString("room_id");
            } catch (Exception e) {
            }


            try {
                this.messageSender = json.optString("message_sender");
            } catch (Exception e) {
            }


            try {
                this.messageId = json.optString("message_id");
            } catch (Exception e) {
            }


            try {
                this.message = json.optString("message");
            } catch (Exception e) {
            }

            // Unlike the numeric fields above, type is parsed outside any catch for
            // NumberFormatException, so a type that is missing or not an integer makes the
            // constructor throw.
            this.type = Integer.valueOf(json.optString("type"));

        } catch (JSONException e) {
            // Reached only when the string is not valid JSON or has no payload object, which
            // happens before any field is set, so these three become empty while the other strings
            // stay null and the numbers stay 0.
            this.title = "";
            this.text = "";
            this.itemGuid = "";
        }
    }

    @Override
    public String toString() {
        // Types 16 and 18 print the room and message fields, and every other type prints the item
        // fields.
        if (type == 16 || type == 18) {
            return "NotificationPayload{text='" + text + "', " +
                    "roomId='" + roomId + "', " +
                    "messageSender='" + messageSender + "', " +
                    "messageId='" + messageId + "', " +
                    "message='" + message + "', " +
                    "userId='" + userId + "', " +
                    "type=" + type + "}";
        } else {
            return "NotificationPayload{" +
                    "title='" + title + "'," +
                    " text='" + text + "', " +
                    "itemGuid='" + itemGuid + "', " +
                    "itemId='" + itemId + "', " +
                    "userId='" + userId + "', " +
                    "commenterUserId='" + commenterUserId + "', " +
                    "type=" + type + "}";
        }

    }
}
