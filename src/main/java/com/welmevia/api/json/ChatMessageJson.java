/*
 * Holds one chat message exchanged as JSON. Unnamed annotations use the field name as the key,
 * while id, UUID, sender and unread map to fields with other names. No field has a default, so
 * absent keys leave null, 0 or false.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ChatMessageJson {

    @JsonField
    public String body;

    @JsonField
    public String type;

    @JsonField
    public List<Void> attachments;

    @JsonField(name = "id")
    public String externalId;

    @JsonField(name = "UUID")
    public String id;

    @JsonField
    public long timeLastUpdate;

    @JsonField(name = "sender")
    public long senderId;

    @JsonField
    public long time;

    @JsonField
    public String roomId;

    @JsonField(name = "unread")
    public boolean isUnread;
}
