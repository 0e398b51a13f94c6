/*
 * Opens one greenDAO session from the given schema when constructed, and hands that same session
 * to every caller.
 */
package com.welmevia.data.db;

import com.welmevia.data.db.generated.DaoMaster;
import com.welmevia.data.db.generated.DaoSession;

/**
 * Manager for the db daos.
 */
public class DatabaseManager {
    private final DaoSession daoSession;

    public DatabaseManager(DaoMaster schema) {
        daoSession = schema.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
