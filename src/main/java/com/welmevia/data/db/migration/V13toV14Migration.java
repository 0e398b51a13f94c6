/*
 * Adds a nullable PARENT_GUID text column to items for version 14, so existing rows hold NULL.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V13toV14Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 14;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("ALTER TABLE items ADD COLUMN PARENT_GUID TEXT");
    }
}
