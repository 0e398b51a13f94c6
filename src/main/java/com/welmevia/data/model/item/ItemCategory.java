package com.welmevia.data.model.item;

import androidx.annotation.Nullable;

/**
 * The kind of an item. The code is what the server and the database store.
 */
public enum ItemCategory {
    Task(1),
    Event(2),
    Note(3),
    File(4),
    Contact(5),
    Project(6),
    Client(7),
    MirrorProject(8);

    public final int code;

    ItemCategory(int code) {
        this.code = code;
    }

    /** The category with the given code, or null for an unknown code. */
    @Nullable
    public static ItemCategory getByCode(int code) {
        for (ItemCategory category : values()) {
            if (category.code == code) {
                return category;
            }
        }
        return null;
    }
}
