/*
 * Maps BusinessInfo entities to rows of the business_info table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into an insert or
 * update statement, and the readEntity methods either build a new entity from a cursor or refill
 * an existing one. All of these rely on one column order, given by the ordinals in Properties, so
 * a column that is added or moved must change every one of them together. The id is a primitive
 * long primary key, and after an insert it is copied back into the entity from the new row id.
 */
package com.welmevia.data.db.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmevia.data.model.BusinessInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "business_info".
*/
public class BusinessInfoDao extends AbstractDao<BusinessInfo, Long> {

    public static final String TABLENAME = "business_info";

    /**
     * Properties of entity BusinessInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. readEntity reads each column at offset plus
         * this number, and bindValues binds it at this number plus one because statement
         * parameters start at 1. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property DomainName = new Property(2, String.class, "domainName", false, "DOMAIN_NAME");
        public final static Property DomainId = new Property(3, int.class, "domainId", false, "DOMAIN_ID");
        public final static Property LicensesNumber = new Property(4, int.class, "licensesNumber", false, "LICENSES_NUMBER");
        public final static Property LicensesUsed = new Property(5, int.class, "licensesUsed", false, "LICENSES_USED");
        public final static Property NumberOfProjects = new Property(6, int.class, "numberOfProjects", false, "NUMBER_OF_PROJECTS");
        public final static Property NumberOfItems = new Property(7, int.class, "numberOfItems", false, "NUMBER_OF_ITEMS");
        public final static Property NumberOfArchived = new Property(8, int.class, "numberOfArchived", false, "NUMBER_OF_ARCHIVED");
        /**
         * This boolean is stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsPremium = new Property(9, boolean.class, "isPremium", false, "IS_PREMIUM");
        public final static Property InvitationLink = new Property(10, String.class, "invitationLink", false, "INVITATION_LINK");
        public final static Property EmailInbox = new Property(11, String.class, "emailInbox", false, "EMAIL_INBOX");
        public final static Property EveryoneGroupId = new Property(12, String.class, "everyoneGroupId", false, "EVERYONE_GROUP_ID");
        public final static Property Title = new Property(13, String.class, "title", false, "TITLE");
    }


    public BusinessInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BusinessInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix is applied to both CREATE TABLE and CREATE INDEX,
        // so calling this on a database that already has both does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here matches the Property ordinals. Only the TEXT columns may hold
        // NULL, and every INTEGER column is NOT NULL because its field is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"business_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"DOMAIN_NAME\" TEXT," + // 2: domainName
                "\"DOMAIN_ID\" INTEGER NOT NULL ," + // 3: domainId
                "\"LICENSES_NUMBER\" INTEGER NOT NULL ," + // 4: licensesNumber
                "\"LICENSES_USED\" INTEGER NOT NULL ," + // 5: licensesUsed
                "\"NUMBER_OF_PROJECTS\" INTEGER NOT NULL ," + // 6: numberOfProjects
                "\"NUMBER_OF_ITEMS\" INTEGER NOT NULL ," + // 7: numberOfItems
                "\"NUMBER_OF_ARCHIVED\" INTEGER NOT NULL ," + // 8: numberOfArchived
                "\"IS_PREMIUM\" INTEGER NOT NULL ," + // 9: isPremium
                "\"INVITATION_LINK\" TEXT," + // 10: invitationLink
                "\"EMAIL_INBOX\" TEXT," + // 11: emailInbox
                "\"EVERYONE_GROUP_ID\" TEXT," + // 12: everyoneGroupId
                "\"TITLE\" TEXT);"); // 13: title
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_business_info__id ON \"business_info\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"business_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessInfo entity) {
        // Clearing first matters because null strings are skipped below. Without it, a statement
        // reused from an earlier entity would keep that entity's values in those slots instead of
        // NULL.
        stmt.clearBindings();
        // The primitive id is bound unconditionally, so the row's _id is taken from the entity
        // rather than left NULL.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLevel());
 
        String domainName = entity.getDomainName();
        // A null string leaves parameter 3 unbound, which after clearBindings writes NULL.
        // Parameters 11 to 14 follow the same pattern.
        if (domainName != null) {
            stmt.bindString(3, domainName);
        }
        stmt.bindLong(4, entity.getDomainId());
        stmt.bindLong(5, entity.getLicensesNumber());
        stmt.bindLong(6, entity.getLicensesUsed());
        stmt.bindLong(7, entity.getNumberOfProjects());
        stmt.bindLong(8, entity.getNumberOfItems());
        stmt.bindLong(9, entity.getNumberOfArchived());
        // true becomes 1 and false becomes 0, which matches the != 0 test that readEntity uses.
        stmt.bindLong(10, entity.getIsPremium() ? 1L: 0L);
 
        String invitationLink = entity.getInvitationLink();
        if (invitationLink != null) {
            stmt.bindString(11, invitationLink);
        }
 
        String emailInbox = entity.getEmailInbox();
        if (emailInbox != null) {
            stmt.bindString(12, emailInbox);
        }
 
        String everyoneGroupId = entity.getEveryoneGroupId();
        if (everyoneGroupId != null) {
            stmt.bindString(13, everyoneGroupId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessInfo entity) {
        // Binds the same values as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement, so any change must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLevel());
 
        String domainName = entity.getDomainName();
        if (domainName != null) {
            stmt.bindString(3, domainName);
        }
        stmt.bindLong(4, entity.getDomainId());
        stmt.bindLong(5, entity.getLicensesNumber());
        stmt.bindLong(6, entity.getLicensesUsed());
        stmt.bindLong(7, entity.getNumberOfProjects());
        stmt.bindLong(8, entity.getNumberOfItems());
        stmt.bindLong(9, entity.getNumberOfArchived());
        stmt.bindLong(10, entity.getIsPremium() ? 1L: 0L);
 
        String invitationLink = entity.getInvitationLink();
        if (invitationLink != null) {
            stmt.bindString(11, invitationLink);
        }
 
        String emailInbox = entity.getEmailInbox();
        if (emailInbox != null) {
            stmt.bindString(12, emailInbox);
        }
 
        String everyoneGroupId = entity.getEveryoneGroupId();
        if (everyoneGroupId != null) {
            stmt.bindString(13, everyoneGroupId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read, so the entity's columns can start anywhere in a wider cursor
        // row, and the key is the first of them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BusinessInfo readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull first so that a NULL becomes a Java null.
        // isPremium is true for any nonzero value, not only 1.
        BusinessInfo entity = new BusinessInfo( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // domainName
            cursor.getInt(offset + 3), // domainId
            cursor.getInt(offset + 4), // licensesNumber
            cursor.getInt(offset + 5), // licensesUsed
            cursor.getInt(offset + 6), // numberOfProjects
            cursor.getInt(offset + 7), // numberOfItems
            cursor.getInt(offset + 8), // numberOfArchived
            cursor.getShort(offset + 9) != 0, // isPremium
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // invitationLink
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // emailInbox
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // everyoneGroupId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // title
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity in place, using the same columns and the same
     * null handling as the constructing readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, BusinessInfo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setDomainName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDomainId(cursor.getInt(offset + 3));
        entity.setLicensesNumber(cursor.getInt(offset + 4));
        entity.setLicensesUsed(cursor.getInt(offset + 5));
        entity.setNumberOfProjects(cursor.getInt(offset + 6));
        entity.setNumberOfItems(cursor.getInt(offset + 7));
        entity.setNumberOfArchived(cursor.getInt(offset + 8));
        entity.setIsPremium(cursor.getShort(offset + 9) != 0);
        entity.setInvitationLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmailInbox(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEveryoneGroupId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BusinessInfo entity, long rowId) {
        // greenDAO passes the SQLite row id of the new row. For an INTEGER PRIMARY KEY column that
        // row id is the _id value, so storing it keeps the entity in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BusinessInfo entity) {
        // A null entity yields null, and otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BusinessInfo entity) {
        // The primitive id has no null state to test, and a call to this throws for every entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
