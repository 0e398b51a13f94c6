/*
 * Brings the schema to version 3 by adding two nullable integer license counts to business_info,
 * which start as NULL.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V2to3Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 3;
    }

    @Override
    public void runMigration(Database database) {
        database.execSQL("ALTER TABLE business_info ADD COLUMN LICENSES_NUMBER INTEGER");
        database.execSQL("ALTER TABLE business_info ADD COLUMN LICENSES_USED INTEGER");
    }
}
