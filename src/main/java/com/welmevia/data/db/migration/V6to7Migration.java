/*
 * Brings the schema to version 7 by creating the received_invitations table.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V6to7Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 7;
    }

    @Override
    public void runMigration(Database database) {
        // No AUTOINCREMENT is used, so _id is the SQLite rowid alias. Every flag and id column is
        // NOT NULL without a default, so inserts must set each one.
        database.execSQL("CREATE TABLE \"received_invitations\" (\"_id\" INTEGER PRIMARY KEY ,\"INVITER_USER_EXTERNAL_ID\"" +
                " INTEGER NOT NULL ,\"INVITER_NAME\" TEXT,\"RECEIVER_USER_EXTERNAL_ID\" INTEGER NOT NULL ,\"BUSINESS_ID\"" +
                " INTEGER NOT NULL ,\"DOMAIN_NAME\" TEXT,\"DOMAIN_TITLE\" TEXT,\"IS_DECLINED\" INTEGER NOT NULL )");
    }
}
