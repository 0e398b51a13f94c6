/*
 * Pairs each websocket message category with the lowercase string kept in its type field.
 */
package com.welmevia.data.model;

public enum WsMessageType {
    ACTIVITY("activity"),
    DESKTOP_NOTIFICATION("notification"),
    CHAT("chat"),
    ALL("all"),
    ITEM_COMMENT("item_comment");

    public final String type;

    WsMessageType(String type) {
        this.type = type;
    }
}
