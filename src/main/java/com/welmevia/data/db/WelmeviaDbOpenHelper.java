/*
 * Opens the greenDAO database under a fixed name and upgrades older schemas by running every
 * migration newer than the stored version, in ascending version order. All the migrations run one
 * after another on the same database, so each one sees the schema the earlier ones left behind.
 */
package com.welmevia.data.db;

import android.content.Context;

import com.welmevia.app.App;
import com.welmevia.data.db.generated.DaoMaster;
import com.welmevia.data.db.migration.Migration;
import com.welmevia.data.db.migration.V10to11Migration;
import com.welmevia.data.db.migration.V11to12Migration;
import com.welmevia.data.db.migration.V12to13Migration;
import com.welmevia.data.db.migration.V13toV14Migration;
import com.welmevia.data.db.migration.V14toV15Migration;
import com.welmevia.data.db.migration.V15toV16Migration;
import com.welmevia.data.db.migration.V1to2Migration;
import com.welmevia.data.db.migration.V2to3Migration;
import com.welmevia.data.db.migration.V3to4Migration;
import com.welmevia.data.db.migration.V4to5Migration;
import com.welmevia.data.db.migration.V5to6Migration;
import com.welmevia.data.db.migration.V6to7Migration;
import com.welmevia.data.db.migration.V7to8Migration;
import com.welmevia.data.db.migration.V8to9Migration;
import com.welmevia.data.db.migration.V9to10Migration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import timber.log.Timber;

/**
 * Database open helper that is responsible for creating, upgrading and initializing the database.
 */
public class WelmeviaDbOpenHelper extends DaoMaster.OpenHelper {
    private static final String DATABASE_NAME = "welmevia-db";

    /**
     * Computed once, when the class is initialized, from the files directory that App.get()
     * returns at that moment. It names a database.sqlite file there, which is separate from the
     * welmevia-db database this helper opens.
     */
    public static final String OLD_DATABASE_PATH = App.get().getFilesDir() + File.separator + "database.sqlite";

    public WelmeviaDbOpenHelper(Context context) {
        super(context, DATABASE_NAME);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Timber.i("Upgrading schema from version %1$d  to %2$s", oldVersion, newVersion);
        // For example, a device on schema version 13 runs only the migrations whose getVersion()
        // is above 13, lowest first. newVersion is only logged, so every listed migration above
        // oldVersion runs.
        for (Migration migration : getMigrations()) {
            if (oldVersion < migration.getVersion()) {
                migration.runMigration(db);
            }
        }
    }

    private List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new V1to2Migration());
        migrations.add(new V2to3Migration());
        migrations.add(new V3to4Migration());
        migrations.add(new V4to5Migration());
        migrations.add(new V5to6Migration());
        migrations.add(new V6to7Migration());
        migrations.add(new V7to8Migration());
        migrations.add(new V8to9Migration());
        migrations.add(new V9to10Migration());
        migrations.add(new V10to11Migration());
        migrations.add(new V11to12Migration());
        migrations.add(new V12to13Migration());
        migrations.add(new V13toV14Migration());
        migrations.add(new V14toV15Migration());
        migrations.add(new V15toV16Migration());
        // Sorting ties the run order to getVersion() rather than to the order of the add calls
        // above, so a new migration can be inserted anywhere in the list.
        Collections.sort(migrations, (first, second)->first.getVersion().compareTo(second.getVersion()));
        return migrations;
    }
}
