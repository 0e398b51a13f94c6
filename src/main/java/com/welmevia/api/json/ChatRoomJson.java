/*
 * Holds a chat room read from JSON. Each annotated public field maps to the key of the same name,
 * and attachments is typed only as Object.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ChatRoomJson {

    @JsonField
    public String id;

    @JsonField
    public Object attachments;

    @JsonField
    public String title;

    @JsonField
    public List<String> participants;

    @JsonField
    public int unreadCount;
}
