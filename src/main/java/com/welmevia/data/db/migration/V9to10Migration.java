package com.welmevia.data.db.migration;

import org.greenrobot.greendao.database.Database;

public class V9to10Migration implements Migration {

    @Override
    public Integer getVersion() {
        return 10;
    }

    @Override
    public void runMigration(Database database) {
        // remove time logs that are not bound to an item external id
        database.execSQL("DELETE FROM item_time_log WHERE ITEM_EXTERNAL_ID=0");
        // All tags and relations are wiped, but the table structure is kept.
        database.execSQL("DELETE FROM tags");
        database.execSQL("DELETE FROM item_tag_relations");
    }
}
