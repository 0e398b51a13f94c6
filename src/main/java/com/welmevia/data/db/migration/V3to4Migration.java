/*
 * Brings the schema to version 4 by creating a participants table that links an item to a contact
 * by external id, and then clearing the last external update time of non-pending items.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V3to4Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 4;
    }

    @Override
    public void runMigration(Database database) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        database.execSQL("CREATE TABLE participants ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "ITEM_ID INTEGER NOT NULL, " +
                "CONTACT_PARTICIPANT_EXTERNAL_ID INTEGER NOT NULL )");
        // sync all items with isPending = false
        database.execSQL("UPDATE items SET EXTERNAL_TIME_LAST_UPDATE=0 WHERE IS_PENDING=0");
    }
}
