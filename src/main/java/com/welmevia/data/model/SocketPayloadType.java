/*
 * Groups the strings that tag socket payloads (user login and logout, desktop notification, item
 * activity and chat events) as constants; fields in an annotation type are implicitly public
 * static final, so they serve as plain strings.
 */
package com.welmevia.data.model;

public @interface SocketPayloadType {
    String USER_LOGIN = "ACTIVITY_USER_LOGIN";
    String USER_LOGOUT = "ACTIVITY_USER_LOGOUT";
    String DESKTOP_NOTIFICATION = "ACTIVITY_DESKTOP_NOTIFICATION";
    String ITEM_CREATE = "ACTIVITY_ITEM_CREATE";
    String ITEM_MODIFY = "ACTIVITY_ITEM_MODIFY";
    String ITEM_ASSIGN = "ACTIVITY_ITEM_ASSIGN";
    String ITEM_COMMENT = "ACTIVITY_ITEM_COMMENT";
    String ITEM_STARRED = "ACTIVITY_ITEM_STARRED";
    String CHAT_ROOM_CREATED = "CHAT_ROOM_CREATED";
    String CHAT_MESSAGE = "CHAT_MESSAGE";
    String CHAT_MESSAGE_DELETED = "CHAT_MESSAGE_DELETED";
}
