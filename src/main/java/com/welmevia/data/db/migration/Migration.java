/*
 * Contract for one upgrade step: getVersion gives the version reached, runMigration applies it.
 */
package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public interface Migration {

    Integer getVersion();

    void runMigration(Database database);

}
