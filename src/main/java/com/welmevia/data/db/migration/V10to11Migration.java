/*
 * Brings the schema to version 11 by rebuilding both tag tables from scratch, and then clears the
 * last external update time of every item that is not pending. Dropping first lets the CREATE
 * statements succeed even when the version 9 tables exist, but it discards every stored tag and
 * relation.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V10to11Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 11;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("DROP TABLE IF EXISTS tags");
        database.execSQL("DROP TABLE IF EXISTS item_tag_relations");

        // NAME is now UNIQUE, so inserting a second tag with the same name fails.
        database.execSQL("CREATE TABLE \"tags\" (\"_id\" INTEGER PRIMARY KEY ,\"EXTERNAL_ID\" INTEGER,\"NAME\" TEXT UNIQUE" +
                ",\"IS_SHARED\" INTEGER NOT NULL ,\"IS_PENDING\" INTEGER NOT NULL ,\"IS_REMOVAL\" INTEGER NOT NULL )");
        // Relations now point at a tag by TAG_NAME instead of a local tag id.
        database.execSQL("CREATE TABLE \"item_tag_relations\" (\"_id\" INTEGER PRIMARY KEY ,\"ITEM_GUID\" TEXT,\"TAG_NAME\" TEXT NOT NULL )");
        // The unique index rejects the same tag name twice on one item.
        database.execSQL("CREATE UNIQUE INDEX IDX_item_tag_relations_ITEM_GUID_TAG_NAME ON \"item_tag_relations\" (\"ITEM_GUID\" ASC,\"TAG_NAME\" ASC)");

        database.execSQL("UPDATE items SET EXTERNAL_TIME_LAST_UPDATE=0 WHERE IS_PENDING=0");
    }
}
