/*
 * Brings the schema to version 16 by adding four nullable columns to items that hold the last
 * comment's text, id, author external id and time.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V15toV16Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 16;
    }

    @Override
    public void runMigration(Database database) {
        // No defaults are given, so every existing item has NULL in all four columns until it is
        // written again.
        database.execSQL("ALTER TABLE items ADD COLUMN LAST_COMMENT TEXT");
        database.execSQL("ALTER TABLE items ADD COLUMN LAST_COMMENT_ID INTEGER");
        database.execSQL("ALTER TABLE items ADD COLUMN LAST_COMMENT_USER_EXTERNAL_ID INTEGER");
        database.execSQL("ALTER TABLE items ADD COLUMN LAST_COMMENT_DATE_TIME INTEGER");
    }
}
