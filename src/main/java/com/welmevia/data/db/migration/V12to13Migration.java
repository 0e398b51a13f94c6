/*
 * Brings the schema to version 13 by adding an unread status to items.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V12to13Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 13;
    }

    @Override
    public void runMigration(Database database) {
        // Existing rows get 0 from the DEFAULT.
        database.execSQL("ALTER TABLE items ADD COLUMN UNREAD_STATUS INTEGER DEFAULT 0");
        // sync all items with isPending = false
        database.execSQL("UPDATE items SET EXTERNAL_TIME_LAST_UPDATE=0 WHERE IS_PENDING=0");
    }
}
