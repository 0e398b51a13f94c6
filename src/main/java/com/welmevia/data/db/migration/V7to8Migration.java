/*
 * Brings the schema to version 8 by creating three tables: sync_time, sync_results and user_prefs.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V7to8Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 8;
    }

    @Override
    public void runMigration(Database database) {
        // Each row pairs a sync UUID with a time.
        database.execSQL("CREATE TABLE \"sync_time\" (\"_id\" INTEGER PRIMARY KEY ,\"SYNC_UUID\" TEXT,\"SYNC_TIME\" INTEGER)");

        // SYNC_UUID is the only column that could tie these rows to sync_time; no foreign key or
        // index enforces the link. Every count and the HTTP code are NOT NULL with no default, so
        // an insert has to provide them even when no API error occurred.
        database.execSQL("CREATE TABLE \"sync_results\" (\"_id\" INTEGER PRIMARY KEY ,\"SYNC_UUID\" TEXT,\"ENTITY_TYPE\" INTEGER," +
                "\"IS_FINISHED_WITH_ERRORS\" INTEGER NOT NULL ,\"SENT_TO_SERVER_COUNT\" INTEGER NOT NULL ," +
                "\"RECEIVED_FROM_SERVER_COUNT\" INTEGER NOT NULL ,\"ADDED_COUNT\" INTEGER NOT NULL ,\"UPDATED_COUNT\" INTEGER NOT NULL ," +
                "\"REMOVED_COUNT\" INTEGER NOT NULL ,\"API_ERROR_METHOD\" TEXT,\"API_ERROR_HTTP_CODE\" INTEGER NOT NULL ," +
                "\"API_ERROR_RESPONSE\" TEXT)");

        // Later migrations add columns to this table with ALTER TABLE, so it has to exist before
        // those steps run.
        database.execSQL("CREATE TABLE \"user_prefs\" (\"_id\" INTEGER PRIMARY KEY ,\"SHOW_ITEM_COMPLETION_CONFIRMATION\" INTEGER NOT NULL ,\"SUBTASKS_COMPLETION_AFFECTS_PARENT\" INTEGER NOT NULL ,\"IS_MODIFIED_LOCALLY\" INTEGER NOT NULL )");
    }
}
