/*
 * Brings the schema to version 15 by adding a preference flag to user_prefs and two nullable text
 * columns to items.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V14toV15Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 15;
    }

    @Override
    public void runMigration(Database database) {
        // Existing preference rows get 0, and items get NULL in both new columns.
        database.execSQL("ALTER TABLE user_prefs ADD COLUMN SHOULD_SHOW_ISSUE_NUMBER INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE items ADD COLUMN ISSUE_ID TEXT");
        database.execSQL("ALTER TABLE items ADD COLUMN SHORT_NAME TEXT");
    }
}
