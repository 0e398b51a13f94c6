/*
 * Brings the schema to version 6 by creating the item_time_log table for time entries on items.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V5to6Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 6;
    }

    @Override
    public void runMigration(Database database) {
        // The two PENDING flags are NOT NULL with no default, so every insert has to supply both
        // of them. Without IF NOT EXISTS, the statement fails if the table already exists.
        database.execSQL("CREATE TABLE \"item_time_log\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"LOG_ID\" INTEGER" +
                ",\"LOGGER_ID\" INTEGER,\"ITEM_EXTERNAL_ID\" INTEGER NOT NULL ,\"USER_EXTERNAL_ID\" INTEGER NOT NULL" +
                " ,\"DATE\" INTEGER,\"DESCRIPTION\" TEXT,\"TIME_SPENT_IN_MINUTES\" INTEGER NOT NULL ,\"PENDING_CREATED\"" +
                " INTEGER NOT NULL ,\"PENDING_REMOVAL\" INTEGER NOT NULL )");
    }
}
