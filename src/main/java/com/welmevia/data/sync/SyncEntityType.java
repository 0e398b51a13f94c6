/*
 * Lists the entity kinds a sync covers, each with a fixed int id from 0 to 7 that getId returns.
 */
package com.welmevia.data.sync;

public enum SyncEntityType {
    TIME_LOGS(0),
    BUSINESS_INFO(1),
    CONTACTS(2),
    ITEMS(3),
    ITEM_INSTANCES(4),
    USER_PREFERENCES(5),
    TAGS(6),
    CHAT(7);

    private int id;

    SyncEntityType(final int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
