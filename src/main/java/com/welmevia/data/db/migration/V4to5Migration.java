/*
 * Brings the schema to version 5 by adding a nullable AVATAR_TYPE column to contacts.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V4to5Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 5;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("ALTER TABLE contacts ADD COLUMN AVATAR_TYPE INTEGER");
    }
}
