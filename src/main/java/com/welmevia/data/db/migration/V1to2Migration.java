/*
 * Brings the schema to version 2 by adding two nullable integer business columns to contacts,
 * which start as NULL.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V1to2Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 2;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("ALTER TABLE contacts ADD COLUMN BUSINESS_ID INTEGER");
        database.execSQL("ALTER TABLE contacts ADD COLUMN BUSINESS_LEVEL INTEGER");
    }
}
