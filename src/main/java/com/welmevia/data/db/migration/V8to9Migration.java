/*
 * Brings the schema to version 9 by creating the first tags and item_tag_relations tables.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V8to9Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 9;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("CREATE TABLE \"tags\" (\"_id\" INTEGER PRIMARY KEY ,\"EXTERNAL_ID\" INTEGER,\"NAME\" TEXT," +
                "\"IS_SHARED\" INTEGER NOT NULL ,\"IS_PENDING\" INTEGER NOT NULL ,\"IS_REMOVAL\" INTEGER NOT NULL )");

        // Relations here point at a tag through TAG_LOCAL_ID. Nothing prevents duplicate item and
        // tag pairs.
        database.execSQL("CREATE TABLE \"item_tag_relations\" (\"_id\" INTEGER PRIMARY KEY ,\"ITEM_GUID\" TEXT," +
                "\"TAG_LOCAL_ID\" INTEGER NOT NULL )");
    }
}
