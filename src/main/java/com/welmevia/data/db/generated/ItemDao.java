/*
 * Maps the Item entity to the SQLite table "items" for greenDAO: it creates and drops the table,
 * binds an entity's fields to insert and update statements, and rebuilds entities from cursor
 * rows. Column order is the shared contract. The ordinal of each Properties entry is the cursor
 * column, bind index is ordinal plus one, and the CREATE TABLE column list, both bindValues
 * overloads and both readEntity overloads all follow that same sequence. Booleans are stored as
 * 0/1 integers, dates as epoch milliseconds, and the category, color and recurring enums as
 * integers through converter objects. Deep loading self-joins the table to load each item together
 * with its parent row, and two lazily built queries resolve sub-items and tag memberships.
 */
package com.welmevia.data.db.generated;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmevia.data.db.typeconverter.ItemCategoryConverter;
import com.welmevia.data.db.typeconverter.ItemColorCodeConverter;
import com.welmevia.data.db.typeconverter.ItemRecurringPeriodConverter;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemCategory;
import com.welmevia.data.model.item.ItemColorCode;
import com.welmevia.data.model.item.ItemRecurringPeriod;
import com.welmevia.data.model.item.JoinItemsWithTags;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Keyed by the nullable Long "_id" column, so an unsaved entity has no key until the database
 * assigns its row id on insert.
 */
public class ItemDao extends AbstractDao<Item, Long> {

    /**
     * Also used as a literal in the SQL strings below, so renaming the table means changing each
     * of those strings too.
     */
    public static final String TABLENAME = "items";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in a cursor row and one less than its bind
         * index, for example Category is ordinal 6, read at offset + 6 and bound at index 7. A new
         * property needs the next free ordinal here and matching changes in createTable, both
         * bindValues methods and both readEntity methods. The fourth argument, true only for Id,
         * marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as boolean but stored in an INTEGER NOT NULL column as 1 or 0 and read back as
         * true for any non-zero value.
         */
        public final static Property IsPending = new Property(1, boolean.class, "isPending", false, "IS_PENDING");
        public final static Property IsRemoval = new Property(2, boolean.class, "isRemoval", false, "IS_REMOVAL");
        public final static Property ExternalId = new Property(3, long.class, "externalId", false, "EXTERNAL_ID");
        public final static Property Guid = new Property(4, String.class, "guid", false, "GUID");
        public final static Property ExternalAssigneeId = new Property(5, Long.class, "externalAssigneeId", false, "EXTERNAL_ASSIGNEE_ID");
        /**
         * The Integer type is the database side of the enum: the entity holds an ItemCategory, and
         * categoryConverter turns it into this integer column and back.
         */
        public final static Property Category = new Property(6, Integer.class, "category", false, "CATEGORY");
        public final static Property IsAllDay = new Property(7, boolean.class, "isAllDay", false, "IS_ALL_DAY");
        public final static Property Color = new Property(8, Integer.class, "color", false, "COLOR");
        public final static Property ColorValue = new Property(9, String.class, "colorValue", false, "COLOR_VALUE");
        public final static Property IsCompleted = new Property(10, boolean.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property ExternalParentId = new Property(12, long.class, "externalParentId", false, "EXTERNAL_PARENT_ID");
        /**
         * Date properties occupy INTEGER columns holding Date.getTime() milliseconds, so SQL
         * comparisons on them compare timestamps numerically.
         */
        public final static Property ExternalTimeLastUpdate = new Property(13, Date.class, "externalTimeLastUpdate", false, "EXTERNAL_TIME_LAST_UPDATE");
        public final static Property IssueId = new Property(14, String.class, "issueId", false, "ISSUE_ID");
        public final static Property ParentId = new Property(15, Long.class, "parentId", false, "PARENT_ID");
        public final static Property ParentGuid = new Property(16, String.class, "parentGuid", false, "PARENT_GUID");
        public final static Property Permission = new Property(17, int.class, "permission", false, "PERMISSION");
        public final static Property PreviewsJson = new Property(18, String.class, "previewsJson", false, "PREVIEWS_JSON");
        public final static Property Priority = new Property(19, Integer.class, "priority", false, "PRIORITY");
        public final static Property Recurring = new Property(20, Integer.class, "recurring", false, "RECURRING");
        public final static Property RecurringEndTime = new Property(21, Date.class, "recurringEndTime", false, "RECURRING_END_TIME");
        public final static Property RecurringInterval = new Property(22, int.class, "recurringInterval", false, "RECURRING_INTERVAL");
        public final static Property AlertsJson = new Property(23, String.class, "alertsJson", false, "ALERTS_JSON");
        public final static Property IsStarred = new Property(24, boolean.class, "isStarred", false, "IS_STARRED");
        public final static Property StartDate = new Property(25, Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(26, Date.class, "endDate", false, "END_DATE");
        public final static Property TimeCreate = new Property(27, Date.class, "timeCreate", false, "TIME_CREATE");
        public final static Property TimeEstimated = new Property(28, long.class, "timeEstimated", false, "TIME_ESTIMATED");
        public final static Property TimeLastUpdate = new Property(29, Date.class, "timeLastUpdate", false, "TIME_LAST_UPDATE");
        public final static Property TimeSpent = new Property(30, long.class, "timeSpent", false, "TIME_SPENT");
        public final static Property IsTimeTrackingEnabled = new Property(31, boolean.class, "isTimeTrackingEnabled", false, "IS_TIME_TRACKING_ENABLED");
        public final static Property Title = new Property(32, String.class, "title", false, "TITLE");
        public final static Property ShortName = new Property(33, String.class, "shortName", false, "SHORT_NAME");
        public final static Property UserExternalId = new Property(34, Long.class, "userExternalId", false, "USER_EXTERNAL_ID");
        public final static Property UnreadStatus = new Property(35, long.class, "unreadStatus", false, "UNREAD_STATUS");
        public final static Property LastCommentId = new Property(36, Long.class, "lastCommentId", false, "LAST_COMMENT_ID");
        public final static Property LastCommentDateTime = new Property(37, Date.class, "lastCommentDateTime", false, "LAST_COMMENT_DATE_TIME");
        public final static Property LastComment = new Property(38, String.class, "lastComment", false, "LAST_COMMENT");
        public final static Property LastCommentUserExternalId = new Property(39, Long.class, "lastCommentUserExternalId", false, "LAST_COMMENT_USER_EXTERNAL_ID");
    }

    /**
     * Built on first use under the DAO's monitor and then reused, so the query is compiled once
     * per DAO rather than once per call.
     */
    private Query<Item> item_SubItemsQuery;
    /**
     * Cached like item_SubItemsQuery, and resolves items through the JoinItemsWithTags join table
     * rather than a column of this table.
     */
    private Query<Item> tag_ItemsWithThisTagQuery;
    /**
     * Cached SELECT prefix for deep loads, built once by getSelectDeep and shared by loadDeep and
     * queryDeep.
     */
    private String selectDeep;

    /**
     * One converter instance per DAO, used by both bindValues overloads and both readEntity
     * overloads, so write and read conversion stay symmetric.
     */
    private final ItemCategoryConverter categoryConverter = new ItemCategoryConverter();
    private final ItemColorCodeConverter colorConverter = new ItemColorCodeConverter();
    private final ItemRecurringPeriodConverter recurringConverter = new ItemRecurringPeriodConverter();

    /**
     * Kept so that attachEntity can hand it to each loaded Item and so that deep loading can reach
     * the DAO used for the parent columns.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession unset, and attachEntity, getSelectDeep and loadCurrentDeep all read that
     * field.
     */
    public ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session locally because the methods below read it directly.
     */
    public ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes both the table and the index creation idempotent, so calling this on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns that map to Java primitives are NOT NULL and the nullable wrapper, String, Date
        // and enum fields allow NULL. "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting
        // NULL there makes SQLite assign a new, never-reused row id.
        db.execSQL("CREATE TABLE " + constraint + "\"items\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_PENDING\" INTEGER NOT NULL ," + // 1: isPending
                "\"IS_REMOVAL\" INTEGER NOT NULL ," + // 2: isRemoval
                "\"EXTERNAL_ID\" INTEGER NOT NULL ," + // 3: externalId
                "\"GUID\" TEXT," + // 4: guid
                "\"EXTERNAL_ASSIGNEE_ID\" INTEGER," + // 5: externalAssigneeId
                "\"CATEGORY\" INTEGER," + // 6: category
                "\"IS_ALL_DAY\" INTEGER NOT NULL ," + // 7: isAllDay
                "\"COLOR\" INTEGER," + // 8: color
                "\"COLOR_VALUE\" TEXT," + // 9: colorValue
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 10: isCompleted
                "\"DESCRIPTION\" TEXT," + // 11: description
                "\"EXTERNAL_PARENT_ID\" INTEGER NOT NULL ," + // 12: externalParentId
                "\"EXTERNAL_TIME_LAST_UPDATE\" INTEGER," + // 13: externalTimeLastUpdate
                "\"ISSUE_ID\" TEXT," + // 14: issueId
                "\"PARENT_ID\" INTEGER," + // 15: parentId
                "\"PARENT_GUID\" TEXT," + // 16: parentGuid
                "\"PERMISSION\" INTEGER NOT NULL ," + // 17: permission
                "\"PREVIEWS_JSON\" TEXT," + // 18: previewsJson
                "\"PRIORITY\" INTEGER," + // 19: priority
                "\"RECURRING\" INTEGER," + // 20: recurring
                "\"RECURRING_END_TIME\" INTEGER," + // 21: recurringEndTime
                "\"RECURRING_INTERVAL\" INTEGER NOT NULL ," + // 22: recurringInterval
                "\"ALERTS_JSON\" TEXT," + // 23: alertsJson
                "\"IS_STARRED\" INTEGER NOT NULL ," + // 24: isStarred
                "\"START_DATE\" INTEGER," + // 25: startDate
                "\"END_DATE\" INTEGER," + // 26: endDate
                "\"TIME_CREATE\" INTEGER," + // 27: timeCreate
                "\"TIME_ESTIMATED\" INTEGER NOT NULL ," + // 28: timeEstimated
                "\"TIME_LAST_UPDATE\" INTEGER," + // 29: timeLastUpdate
                "\"TIME_SPENT\" INTEGER NOT NULL ," + // 30: timeSpent
                "\"IS_TIME_TRACKING_ENABLED\" INTEGER NOT NULL ," + // 31: isTimeTrackingEnabled
                "\"TITLE\" TEXT," + // 32: title
                "\"SHORT_NAME\" TEXT," + // 33: shortName
                "\"USER_EXTERNAL_ID\" INTEGER," + // 34: userExternalId
                "\"UNREAD_STATUS\" INTEGER NOT NULL ," + // 35: unreadStatus
                "\"LAST_COMMENT_ID\" INTEGER," + // 36: lastCommentId
                "\"LAST_COMMENT_DATE_TIME\" INTEGER," + // 37: lastCommentDateTime
                "\"LAST_COMMENT\" TEXT," + // 38: lastComment
                "\"LAST_COMMENT_USER_EXTERNAL_ID\" INTEGER);"); // 39: lastCommentUserExternalId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_items_EXTERNAL_ID ON \"items\"" +
                " (\"EXTERNAL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail, and the
        // index on EXTERNAL_ID is dropped along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"items\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Parameter indexes are 1-based,
     * so each property is bound at its ordinal plus one, and index 40 is the last column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item entity) {
        // Statements are reused across entities and a binding stays until it is cleared. Without
        // this, a null field would keep the previous entity's value instead of becoming NULL,
        // because null fields are simply not bound below.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, which lets AUTOINCREMENT choose
        // the key on insert, and updateKeyAfterInsert then copies it back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Boolean fields become 1L or 0L, matching the non-zero test in readEntity.
        stmt.bindLong(2, entity.getIsPending() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsRemoval() ? 1L: 0L);
        stmt.bindLong(4, entity.getExternalId());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(5, guid);
        }
 
        Long externalAssigneeId = entity.getExternalAssigneeId();
        if (externalAssigneeId != null) {
            stmt.bindLong(6, externalAssigneeId);
        }
 
        // Null enums stay NULL in the column, and the converter is only called for non-null
        // values, so it never has to handle null here.
        ItemCategory category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(7, categoryConverter.convertToDatabaseValue(category));
        }
        stmt.bindLong(8, entity.getIsAllDay() ? 1L: 0L);
 
        ItemColorCode color = entity.getColor();
        if (color != null) {
            stmt.bindLong(9, colorConverter.convertToDatabaseValue(color));
        }
 
        String colorValue = entity.getColorValue();
        if (colorValue != null) {
            stmt.bindString(10, colorValue);
        }
        stmt.bindLong(11, entity.getIsCompleted() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
        stmt.bindLong(13, entity.getExternalParentId());
 
        // Stored as epoch milliseconds, for example a Date with getTime() 1000 binds 1000 and
        // readEntity rebuilds new Date(1000).
        Date externalTimeLastUpdate = entity.getExternalTimeLastUpdate();
        if (externalTimeLastUpdate != null) {
            stmt.bindLong(14, externalTimeLastUpdate.getTime());
        }
 
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(15, issueId);
        }
 
        // parentId is the local "_id" of the parent row, the column that getSelectDeep joins on
        // and that the subItems query filters by.
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(16, parentId);
        }
 
        String parentGuid = entity.getParentGuid();
        if (parentGuid != null) {
            stmt.bindString(17, parentGuid);
        }
        // Primitive fields such as permission are always bound, so the NOT NULL columns always
        // receive a value, 0 by default.
        stmt.bindLong(18, entity.getPermission());
 
        String previewsJson = entity.getPreviewsJson();
        if (previewsJson != null) {
            stmt.bindString(19, previewsJson);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(20, priority);
        }
 
        ItemRecurringPeriod recurring = entity.getRecurring();
        if (recurring != null) {
            stmt.bindLong(21, recurringConverter.convertToDatabaseValue(recurring));
        }
 
        Date recurringEndTime = entity.getRecurringEndTime();
        if (recurringEndTime != null) {
            stmt.bindLong(22, recurringEndTime.getTime());
        }
        stmt.bindLong(23, entity.getRecurringInterval());
 
        String alertsJson = entity.getAlertsJson();
        if (alertsJson != null) {
            stmt.bindString(24, alertsJson);
        }
        stmt.bindLong(25, entity.getIsStarred() ? 1L: 0L);
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(26, startDate.getTime());
        }
 
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(27, endDate.getTime());
        }
 
        Date timeCreate = entity.getTimeCreate();
        if (timeCreate != null) {
            stmt.bindLong(28, timeCreate.getTime());
        }
        stmt.bindLong(29, entity.getTimeEstimated());
 
        Date timeLastUpdate = entity.getTimeLastUpdate();
        if (timeLastUpdate != null) {
            stmt.bindLong(30, timeLastUpdate.getTime());
        }
        stmt.bindLong(31, entity.getTimeSpent());
        stmt.bindLong(32, entity.getIsTimeTrackingEnabled() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(33, title);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(34, shortName);
        }
 
        Long userExternalId = entity.getUserExternalId();
        if (userExternalId != null) {
            stmt.bindLong(35, userExternalId);
        }
        stmt.bindLong(36, entity.getUnreadStatus());
 
        Long lastCommentId = entity.getLastCommentId();
        if (lastCommentId != null) {
            stmt.bindLong(37, lastCommentId);
        }
 
        Date lastCommentDateTime = entity.getLastCommentDateTime();
        if (lastCommentDateTime != null) {
            stmt.bindLong(38, lastCommentDateTime.getTime());
        }
 
        String lastComment = entity.getLastComment();
        if (lastComment != null) {
            stmt.bindString(39, lastComment);
        }
 
        Long lastCommentUserExternalId = entity.getLastCommentUserExternalId();
        if (lastCommentUserExternalId != null) {
            stmt.bindLong(40, lastCommentUserExternalId);
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload but for Android's SQLiteStatement. A
     * change to the index order or to the null handling in one must be repeated in the other, or
     * rows will differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item entity) {
        // Clears bindings left by the previous entity for the same reason as in the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsPending() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsRemoval() ? 1L: 0L);
        stmt.bindLong(4, entity.getExternalId());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(5, guid);
        }
 
        Long externalAssigneeId = entity.getExternalAssigneeId();
        if (externalAssigneeId != null) {
            stmt.bindLong(6, externalAssigneeId);
        }
 
        ItemCategory category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(7, categoryConverter.convertToDatabaseValue(category));
        }
        stmt.bindLong(8, entity.getIsAllDay() ? 1L: 0L);
 
        ItemColorCode color = entity.getColor();
        if (color != null) {
            stmt.bindLong(9, colorConverter.convertToDatabaseValue(color));
        }
 
        String colorValue = entity.getColorValue();
        if (colorValue != null) {
            stmt.bindString(10, colorValue);
        }
        stmt.bindLong(11, entity.getIsCompleted() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
        stmt.bindLong(13, entity.getExternalParentId());
 
        Date externalTimeLastUpdate = entity.getExternalTimeLastUpdate();
        if (externalTimeLastUpdate != null) {
            stmt.bindLong(14, externalTimeLastUpdate.getTime());
        }
 
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(15, issueId);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(16, parentId);
        }
 
        String parentGuid = entity.getParentGuid();
        if (parentGuid != null) {
            stmt.bindString(17, parentGuid);
        }
        stmt.bindLong(18, entity.getPermission());
 
        String previewsJson = entity.getPreviewsJson();
        if (previewsJson != null) {
            stmt.bindString(19, previewsJson);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(20, priority);
        }
 
        ItemRecurringPeriod recurring = entity.getRecurring();
        if (recurring != null) {
            stmt.bindLong(21, recurringConverter.convertToDatabaseValue(recurring));
        }
 
        Date recurringEndTime = entity.getRecurringEndTime();
        if (recurringEndTime != null) {
            stmt.bindLong(22, recurringEndTime.getTime());
        }
        stmt.bindLong(23, entity.getRecurringInterval());
 
        String alertsJson = entity.getAlertsJson();
        if (alertsJson != null) {
            stmt.bindString(24, alertsJson);
        }
        stmt.bindLong(25, entity.getIsStarred() ? 1L: 0L);
 
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(26, startDate.getTime());
        }
 
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(27, endDate.getTime());
        }
 
        Date timeCreate = entity.getTimeCreate();
        if (timeCreate != null) {
            stmt.bindLong(28, timeCreate.getTime());
        }
        stmt.bindLong(29, entity.getTimeEstimated());
 
        Date timeLastUpdate = entity.getTimeLastUpdate();
        if (timeLastUpdate != null) {
            stmt.bindLong(30, timeLastUpdate.getTime());
        }
        stmt.bindLong(31, entity.getTimeSpent());
        stmt.bindLong(32, entity.getIsTimeTrackingEnabled() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(33, title);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(34, shortName);
        }
 
        Long userExternalId = entity.getUserExternalId();
        if (userExternalId != null) {
            stmt.bindLong(35, userExternalId);
        }
        stmt.bindLong(36, entity.getUnreadStatus());
 
        Long lastCommentId = entity.getLastCommentId();
        if (lastCommentId != null) {
            stmt.bindLong(37, lastCommentId);
        }
 
        Date lastCommentDateTime = entity.getLastCommentDateTime();
        if (lastCommentDateTime != null) {
            stmt.bindLong(38, lastCommentDateTime.getTime());
        }
 
        String lastComment = entity.getLastComment();
        if (lastComment != null) {
            stmt.bindString(39, lastComment);
        }
 
        Long lastCommentUserExternalId = entity.getLastCommentUserExternalId();
        if (lastCommentUserExternalId != null) {
            stmt.bindLong(40, lastCommentUserExternalId);
        }
    }

    /**
     * Runs when greenDAO attaches a loaded or inserted entity to this DAO.
     */
    @Override
    protected final void attachEntity(Item entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs to resolve its relations, such as sub-items and
        // tags, through this DAO later.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, and 40 for
        // the parent block of a deep query. A NULL key returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // The arguments must follow the order of Item's constructor, and each one reads the column
        // at offset plus the property ordinal. Nullable columns are checked with isNull first
        // because getLong or getInt on NULL would give 0 rather than null. NOT NULL booleans are
        // read as getShort(...) != 0.
        Item entity = new Item( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isPending
            cursor.getShort(offset + 2) != 0, // isRemoval
            cursor.getLong(offset + 3), // externalId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // guid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // externalAssigneeId
            cursor.isNull(offset + 6) ? null : categoryConverter.convertToEntityProperty(cursor.getInt(offset + 6)), // category
            cursor.getShort(offset + 7) != 0, // isAllDay
            cursor.isNull(offset + 8) ? null : colorConverter.convertToEntityProperty(cursor.getInt(offset + 8)), // color
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // colorValue
            cursor.getShort(offset + 10) != 0, // isCompleted
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
            cursor.getLong(offset + 12), // externalParentId
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // externalTimeLastUpdate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // issueId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // parentId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // parentGuid
            cursor.getInt(offset + 17), // permission
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // previewsJson
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // priority
            cursor.isNull(offset + 20) ? null : recurringConverter.convertToEntityProperty(cursor.getInt(offset + 20)), // recurring
            cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)), // recurringEndTime
            cursor.getInt(offset + 22), // recurringInterval
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // alertsJson
            cursor.getShort(offset + 24) != 0, // isStarred
            cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)), // startDate
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // endDate
            cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)), // timeCreate
            cursor.getLong(offset + 28), // timeEstimated
            cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)), // timeLastUpdate
            cursor.getLong(offset + 30), // timeSpent
            cursor.getShort(offset + 31) != 0, // isTimeTrackingEnabled
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // title
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // shortName
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // userExternalId
            cursor.getLong(offset + 35), // unreadStatus
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // lastCommentId
            cursor.isNull(offset + 37) ? null : new java.util.Date(cursor.getLong(offset + 37)), // lastCommentDateTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // lastComment
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39) // lastCommentUserExternalId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of creating a new one,
        // with the same column offsets and null rules as the constructing overload, so both must
        // change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsPending(cursor.getShort(offset + 1) != 0);
        entity.setIsRemoval(cursor.getShort(offset + 2) != 0);
        entity.setExternalId(cursor.getLong(offset + 3));
        entity.setGuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExternalAssigneeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : categoryConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        entity.setIsAllDay(cursor.getShort(offset + 7) != 0);
        entity.setColor(cursor.isNull(offset + 8) ? null : colorConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
        entity.setColorValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCompleted(cursor.getShort(offset + 10) != 0);
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExternalParentId(cursor.getLong(offset + 12));
        entity.setExternalTimeLastUpdate(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setIssueId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setParentId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setParentGuid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPermission(cursor.getInt(offset + 17));
        entity.setPreviewsJson(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPriority(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setRecurring(cursor.isNull(offset + 20) ? null : recurringConverter.convertToEntityProperty(cursor.getInt(offset + 20)));
        entity.setRecurringEndTime(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
        entity.setRecurringInterval(cursor.getInt(offset + 22));
        entity.setAlertsJson(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsStarred(cursor.getShort(offset + 24) != 0);
        entity.setStartDate(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setEndDate(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setTimeCreate(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
        entity.setTimeEstimated(cursor.getLong(offset + 28));
        entity.setTimeLastUpdate(cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)));
        entity.setTimeSpent(cursor.getLong(offset + 30));
        entity.setIsTimeTrackingEnabled(cursor.getShort(offset + 31) != 0);
        entity.setTitle(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShortName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUserExternalId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setUnreadStatus(cursor.getLong(offset + 35));
        entity.setLastCommentId(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setLastCommentDateTime(cursor.isNull(offset + 37) ? null : new java.util.Date(cursor.getLong(offset + 37)));
        entity.setLastComment(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLastCommentUserExternalId(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Item entity, long rowId) {
        // Copies the row id from the insert into the entity, so the entity has a key before it is
        // cached or attached.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Item entity) {
        // A null entity yields a null key, whereas hasKey below reads the id without a null check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item entity) {
        // True only when an id is set, which means the row has been inserted or loaded, since the
        // id otherwise comes from updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update operations run on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "subItems" to-many relationship of Item. */
    public List<Item> _queryItem_SubItems(Long id) {
        // Synchronizing on the DAO makes concurrent first calls build and store the query once.
        synchronized (this) {
            if (item_SubItemsQuery == null) {
                QueryBuilder<Item> queryBuilder = queryBuilder();
                // The null value is only a placeholder for the first bind parameter and is
                // replaced per call by setParameter(0, id), so the query lists items whose
                // PARENT_ID equals the given id.
                queryBuilder.where(Properties.ParentId.eq(null));
                item_SubItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb the same query running on another thread.
        Query<Item> query = item_SubItemsQuery.forCurrentThread();
        // A null id here is passed on as the parameter value.
        query.setParameter(0, id);
        return query.list();
    }

    /** Internal query to resolve the "itemsWithThisTag" to-many relationship of Tag. */
    public List<Item> _queryTag_ItemsWithThisTag(String guid) {
        // Built once under the same monitor as the sub-items query.
        synchronized (this) {
            if (tag_ItemsWithThisTagQuery == null) {
                QueryBuilder<Item> queryBuilder = queryBuilder();
                // Joins JoinItemsWithTags rows whose ItemGuid matches each item's key and filters
                // on their TagName column. The guid given on the first call only shapes the built
                // query and is replaced by setParameter on each call.
                queryBuilder.join(JoinItemsWithTags.class, JoinItemsWithTagsDao.Properties.ItemGuid)
                    .where(JoinItemsWithTagsDao.Properties.TagName.eq(guid));
                tag_ItemsWithThisTagQuery = queryBuilder.build();
            }
        }
        // Gives the calling thread its own instance, for the same reason as in
        // _queryItem_SubItems.
        Query<Item> query = tag_ItemsWithThisTagQuery.forCurrentThread();
        query.setParameter(0, guid);
        return query.list();
    }

    protected String getSelectDeep() {
        // Built once and cached. The result is a SELECT with a trailing space and no WHERE, so
        // callers can append a clause directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T is this row, and its 40 columns come first in each result row, in ordinal order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getItemDao().getAllColumns());
            builder.append(" FROM items T");
            // LEFT JOIN keeps items without a parent, and the T0 columns of those rows are all
            // NULL.
            builder.append(" LEFT JOIN items T0 ON T.\"PARENT_ID\"=T0.\"_id\"");
            // The trailing space separates the join from whatever loadDeep or queryDeep appends
            // next.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Item loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the child item from the first block of columns, starting at column 0, through the
        // identity scope when lock is true.
        Item entity = loadCurrent(cursor, 0, lock);
        // The parent block starts right after the child's columns, which is 40 here, matching the
        // order of the two appendColumns calls in getSelectDeep.
        int offset = getAllColumns().length;

        // Reads the T0 block with the DAO that daoSession returns, and the result is attached to
        // the child as its parent.
        Item parent = loadCurrentOther(daoSession.getItemDao(), cursor, offset);
        entity.setParent(parent);

        return entity;    
    }

    public Item loadDeep(Long key) {
        // Deep loading by key needs exactly one primary-key column, and "_id" is the only one
        // here.
        assertSinglePk();
        // A null key returns null without querying the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test for each primary-key column of T, here T."_id"=?, bound from
        // keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes string arguments, so the key is passed as its decimal text, for example
        // 42L becomes "42", and SQLite compares it with the integer key by value.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row returns null, and more than one row throws. Because the join matches
            // "_id", a single key normally yields at most one row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // The message includes the number of rows found, to show how many matched.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load is not already inside a locked identity scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Item objects. */
    public List<Item> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count, so a 25-row cursor allocates room for 25 items up
        // front.
        int count = cursor.getCount();
        List<Item> list = new ArrayList<Item>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, rather than per row, and only
            // when the cursor has at least one row. An empty cursor returns an empty list without
            // locking.
            if (identityScope != null) {
                identityScope.lock();
                // Reserving room for count entries lets the scope's map grow once before the rows
                // are added.
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because this method already holds the scope lock around the
                    // loop.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally so that a failure while reading a row cannot leave
                // the scope locked for other threads.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<Item> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Unlike loadAllDeepFromCursor, this closes the cursor itself, even if reading a row
            // throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closing here means callers must not use the cursor after this returns.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Item> queryDeep(String where, String... selectionArg) {
        // where is appended to the SELECT prefix as given, so it must supply its own keyword, for
        // example "WHERE T.\"IS_STARRED\"=?" with selection argument "1". Columns must be
        // qualified as T or T0, because both aliases share the same column names.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
