/*
 * Brings the schema to version 12 by adding three permission-preference columns to user_prefs,
 * then deleting the item_permissions rows flagged as default. Existing preference rows get NULL in
 * both JSON columns and 0 in the flag.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V11to12Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 12;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("ALTER TABLE user_prefs ADD COLUMN DEFAULT_ITEM_PERMISSIONS_JSON TEXT");
        database.execSQL("ALTER TABLE user_prefs ADD COLUMN LAST_USED_ITEM_PERMISSIONS_JSON TEXT");
        // SQLite only accepts a NOT NULL column in ADD COLUMN when it has a default, so DEFAULT 0
        // fills existing rows.
        database.execSQL("ALTER TABLE user_prefs ADD COLUMN SHOULD_USE_LAST_MODIFIED_PERMISSIONS_FOR_NEW_ITEM INTEGER NOT NULL DEFAULT 0");

        // clear default item permissions which already exist in db
        database.execSQL("delete from item_permissions where item_permissions.IS_DEFAULT_ITEM_PERMISSION=1");
    }
}
