/*
 * Holds one stored entity of any category and serves as both a greenDAO entity and a Parceler
 * bean. Plain fields mirror table columns. The relation lists (permissions, participants,
 * recurring instances, sub-items, tags) start null and are loaded from the database on first
 * access, through the DaoSession that __setDaoSession hands in. Each list stays cached until its
 * reset method clears it. Alerts and previews are kept as JSON strings, parsed or serialised with
 * LoganSquare on every call. The other methods derive display and state answers, such as overdue
 * status, colors and filtered child lists, from these fields.
 */
package com.welmevia.data.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.db.generated.ItemDao;
import com.welmevia.data.db.generated.JoinItemsWithTagsDao;
import com.welmevia.data.db.generated.TagDao;
import com.welmevia.data.model.IEntityObject;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.serialization.ItemDateParcelConverter;
import com.welmevia.data.serialization.ItemParticipantCollectionParcelConverter;
import com.welmevia.data.serialization.ItemPermissionCollectionParcelConverter;
import com.welmevia.data.serialization.ItemTagCollectionParcelConverter;
import com.welmevia.helper.ViewExtentionsKt;
import com.welmevia.helper.time.DateHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Transient;

/**
 * Represents task, project, event, note, file, contact etc.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Item implements IEntityObject {

    public static final String TABLE_NAME = "items";

    /**
     * Palette of hex colors for projects. The first entry is the project fallback that
     * getColorValue uses.
     */
    public static final String[] COLOR_VALUES_PROJECT = {
            "#5E93C3", "#fc2f6a", "#fd9426", "#fecb2e",
            "#55CE2E", "#cb77df", "#a18460"
    };
    public static final String COLOR_VALUE_PROJECT_DEFAULT = COLOR_VALUES_PROJECT[0];
    /**
     * Fallback returned by getColorValue for non-project items whose colorValue is empty.
     */
    private static final String COLOR_VALUE_DEFAULT = "#000000";

    /**
     * Local database key. isStoredInDb treats null as not stored, and isNew also treats 0 as new.
     */
    private Long id;
    private long externalId;
    /**
     * isPending and isRemoval are exposed through IEntityObject. markForDeletion only sets
     * isRemoval, and the sub-item filters drop children with it set.
     */
    private boolean isPending = false;
    private boolean isRemoval = false;
    private String guid;

    /**
     * User id who was an assignee of this item. External id in server DB.
     */
    private Long externalAssigneeId;
    private ItemCategory category;
    private boolean isAllDay;
    private ItemColorCode color;
    private String colorValue;
    private boolean isCompleted;
    private String description;
    private Date endDate;
    private long externalParentId;
    /**
     * Set only through setChildren. It is not parcelled, copied, compared or hashed.
     */
    private boolean hasChildren;
    private Date externalTimeLastUpdate;
    private Long parentId;
    private String parentGuid;

    /**
     * The parentId that the cached parent was loaded for; getParent reloads whenever it differs
     * from parentId.
     */
    private transient Long parent__resolvedKey;
    private Item parent;

    /**
     * The current user's permission level as an int, wrapped by getCurrentUserPermission. The copy
     * constructor and instantiateWithDefaults set it to 100.
     */
    private int permission;
    /**
     * Previews of file's content/pictures
     */
    private String previewsJson;
    /**
     * Priority is number.
     */
    private Integer priority;

    /**
     * The relation lists below are null until first read or set. Null means not loaded yet, not
     * empty.
     */
    private List<ItemPermission> permissions;

    private List<ItemParticipant> participants;

    private ItemRecurringPeriod recurring;
    private Date recurringEndTime;

    private List<ItemInstance> recurringInstances;
    private int recurringInterval;
    private ItemInstance recurringItemInstance;

    private String alertsJson;
    private boolean isStarred;
    private Date startDate;

    /**
     * Cached child items, filled by getSubItems or setSubItems and cleared by resetSubItems.
     */
    private List<Item> subItems;

    private Date timeCreate;

    private long timeEstimated;
    private Date timeLastUpdate;

    private long timeSpent;

    private int progress;

    private boolean isTimeTrackingEnabled;
    private String shortName;
    private String title;

    /**
     * Id of user who created item
     */
    private Long userExternalId;

    private String issueId;

    /**
     * Flag for unread item.
     */
    @ItemUnreadStatus
    private long unreadStatus;

    private List<Tag> tagsWithThisItem;

    private Long lastCommentId;

    private Date lastCommentDateTime;

    private String lastComment;

    private Long lastCommentUserExternalId;

    public Item() {
    }

    /**
     * Builds a new unsaved item from copyFrom's content fields. id, externalId, guid, title,
     * shortName, issueId, progress, the last-comment fields and every relation except tags keep
     * their defaults, and the copy has no DAO session. permission is set to 100. Parent links are
     * copied only when clearParent is false. Dates and the tag list are shared by reference with
     * copyFrom, so changing a Date or that list changes both items.
     */
    public Item(Item copyFrom, boolean clearParent) {
        this.isPending = copyFrom.isPending;
        this.isRemoval = copyFrom.isRemoval;
        this.externalAssigneeId = copyFrom.externalAssigneeId;
        this.category = copyFrom.category;
        this.isAllDay = copyFrom.isAllDay;
        this.color = copyFrom.color;
        this.colorValue = copyFrom.colorValue;
        this.isCompleted = copyFrom.isCompleted;
        this.description = copyFrom.description;
        this.externalTimeLastUpdate = copyFrom.externalTimeLastUpdate;
        if (!clearParent) {
            this.parentId = copyFrom.parentId;
            this.parentGuid = copyFrom.parentGuid;
            this.externalParentId = copyFrom.externalParentId;
        }
        this.permission = 100;
        this.previewsJson = copyFrom.previewsJson;
        this.priority = copyFrom.priority;
        this.recurring = copyFrom.recurring;
        this.recurringEndTime = copyFrom.recurringEndTime;
        this.recurringInterval = copyFrom.recurringInterval;
        this.alertsJson = copyFrom.alertsJson;
        this.isStarred = copyFrom.isStarred;
        this.startDate = copyFrom.startDate;
        this.endDate = copyFrom.endDate;
        this.timeCreate = copyFrom.timeCreate;
        this.timeEstimated = copyFrom.timeEstimated;
        this.timeLastUpdate = copyFrom.timeLastUpdate;
        this.timeSpent = copyFrom.timeSpent;
        this.isTimeTrackingEnabled = copyFrom.isTimeTrackingEnabled;
        this.userExternalId = copyFrom.userExternalId;
        this.unreadStatus = copyFrom.unreadStatus;
        this.tagsWithThisItem = copyFrom.tagsWithThisItem;
    }

    /**
     * Sets every column field from the arguments. Relation lists, progress, hasChildren and the
     * DAO session stay unset.
     */
    public Item(Long id, boolean isPending, boolean isRemoval, long externalId, String guid, Long externalAssigneeId, ItemCategory category, boolean isAllDay,
            ItemColorCode color, String colorValue, boolean isCompleted, String description, long externalParentId, Date externalTimeLastUpdate,
            String issueId, Long parentId, String parentGuid, int permission, String previewsJson, Integer priority, ItemRecurringPeriod recurring, Date recurringEndTime,
            int recurringInterval, String alertsJson, boolean isStarred, Date startDate, Date endDate, Date timeCreate,long timeEstimated, Date timeLastUpdate, long timeSpent,
            boolean isTimeTrackingEnabled, String title, String shortName, Long userExternalId, long unreadStatus, Long lastCommentId, Date lastCommentDateTime,
            String lastComment, Long lastCommentUserExternalId) {
        this.id = id;
        this.isPending = isPending;
        this.isRemoval = isRemoval;
        this.externalId = externalId;
        this.guid = guid;
        this.externalAssigneeId = externalAssigneeId;
        this.category = category;
        this.isAllDay = isAllDay;
        this.color = color;
        this.colorValue = colorValue;
        this.isCompleted = isCompleted;
        this.description = description;
        this.externalParentId = externalParentId;
        this.externalTimeLastUpdate = externalTimeLastUpdate;
        this.issueId = issueId;
        this.parentId = parentId;
        this.parentGuid = parentGuid;
        this.permission = permission;
        this.previewsJson = previewsJson;
        this.priority = priority;
        this.recurring = recurring;
        this.recurringEndTime = recurringEndTime;
        this.recurringInterval = recurringInterval;
        this.alertsJson = alertsJson;
        this.isStarred = isStarred;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeCreate = timeCreate;
        this.timeEstimated = timeEstimated;
        this.timeLastUpdate = timeLastUpdate;
        this.timeSpent = timeSpent;
        this.isTimeTrackingEnabled = isTimeTrackingEnabled;
        this.title = title;
        this.shortName = shortName;
        this.userExternalId = userExternalId;
        this.unreadStatus = unreadStatus;
        this.lastCommentId = lastCommentId;
        this.lastCommentDateTime = lastCommentDateTime;
        this.lastComment = lastComment;
        this.lastCommentUserExternalId = lastCommentUserExternalId;
    }

    /**
     * Builds an unsaved task attached to the app's current DaoSession. It has no color, no
     * recurrence, interval 1 and an empty instance list, so getRecurringInstances runs no query.
     * The assignee is 0, meaning none, and permission is 100. externalTimeLastUpdate is set to
     * now, which makes getVersion non-zero.
     */
    public static Item instantiateWithDefaults() {
        Item item = new Item();
        item.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
        item.setExternalTimeLastUpdate(new Date());
        item.setCategory(ItemCategory.Task);
        item.setColor(ItemColorCode.COL_NO);
        item.setRecurring(ItemRecurringPeriod.No);
        item.setRecurringInterval(1);
        item.setRecurringInstances(new ArrayList<>());
        item.setExternalAssigneeId(0L);
        item.setPermission(100);
        return item;
    }

    @Override
    public long getExternalId() {
        return externalId;
    }

    @Override
    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getParentGuid() {
        return parentGuid;
    }

    public void setParentGuid(String parentGuid) {
        this.parentGuid = parentGuid;
    }

    @Override
    public boolean isStoredInDb() {
        return id != null;
    }

    /**
     * Returns 0 for a null id. hashCode and isNew rely on this, so they cannot tell a null id from
     * 0.
     */
    public long getNonNullId() {
        return id != null ? id : 0;
    }

    @Override
    public boolean getIsPending() {
        return isPending;
    }

    @Override
    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
    }

    @Override
    public boolean getIsRemoval() {
        return isRemoval;
    }

    public void setIsRemoval(boolean isRemoval) {
        this.isRemoval = isRemoval;
    }

    @Override
    public void markForDeletion(boolean deletion) {
        // Deletion only sets the flag; no row is removed here.
        setIsRemoval(deletion);
    }

    public Long getExternalAssigneeId() {
        return externalAssigneeId;
    }

    public void setExternalAssigneeId(Long externalAssigneeId) {
        this.externalAssigneeId = externalAssigneeId;
    }

    public void clearAssignee() {
        // 0 is the stored value for no assignee, and hasAssignee treats both 0 and null as none.
        setExternalAssigneeId(0L);
    }

    public boolean hasAssignee() {
        return getExternalAssigneeId() != null && getExternalAssigneeId() != 0;
    }

    public boolean isAssignedToOwner() {
        // True only when an assignee exists and equals the creator id. A null creator id never
        // matches a non-zero assignee.
        return hasAssignee() && Objects.equals(getExternalAssigneeId(), getUserExternalId());
    }

    public ItemCategory getCategory() {
        return category;
    }

    public void setCategory(ItemCategory category) {
        this.category = category;
    }

    public ItemColorCode getColor() {
        return color;
    }

    public void setColor(ItemColorCode color) {
        this.color = color;
        // Null is replaced by COL_NO, so after this setter runs getColor does not return null.
        if (color == null) {
            this.color = ItemColorCode.COL_NO;
        }
    }

    /**
     * Parses alertsJson on every call and returns a new array, so edits to the returned objects
     * are lost unless they are passed back to setAlerts. Null, empty or unparsable JSON gives an
     * empty array, never null.
     */
    public ItemAlert[] getAlerts() {
        if (!Strings.isNullOrEmpty(alertsJson)) {
            List<ItemAlert> array = new ArrayList<>();
            try {
                array = LoganSquare.parseList(alertsJson, ItemAlert.class);
            } catch (IOException e) {
                // unparsable json gives no alerts
            }
            return array.toArray(new ItemAlert[array.size()]);
        } else {
            return new ItemAlert[]{};
        }
    }

    /**
     * The array must not be null, because Arrays.asList would throw. If serialisation throws
     * IOException, the earlier JSON is kept.
     */
    public void setAlerts(@NonNull ItemAlert[] array) {
        List<ItemAlert> list = Arrays.asList(array);
        try {
            alertsJson = LoganSquare.serialize(list, ItemAlert.class);
        } catch (IOException e) {
            // keep previous json
        }
    }

    public String getAlertsJson() {
        return alertsJson;
    }

    public void setAlertsJson(String json) {
        alertsJson = json;
    }

    /**
     * Falls back when colorValue is null or empty. Projects, including mirror projects, get the
     * first palette color and all others get black. For example, an empty colorValue on a Project
     * returns #5E93C3.
     */
    public String getColorValue() {
        return !TextUtils.isEmpty(colorValue)
                ? colorValue
                : isProject() ? COLOR_VALUE_PROJECT_DEFAULT : COLOR_VALUE_DEFAULT;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    /**
     * Keeps non-removed children that are neither completed nor files. The first call runs the
     * sub-item query through getNonRemovalSubItems.
     */
    @NonNull
    public List<Item> getUncompletedSubItems() {
        List<Item> uncompletedNonAttach = new ArrayList<>();
        for (Item item : getNonRemovalSubItems()) {
            if (!item.getIsCompleted() && !item.isFile()) {
                uncompletedNonAttach.add(item);
            }
        }
        return uncompletedNonAttach;
    }

    /**
     * Same filter as above, except that it drops events instead of files.
     */
    @NonNull
    public List<Item> getUncompletedProjectSubItems() {
        List<Item> list = new ArrayList<>();
        for (Item item : getNonRemovalSubItems()) {
            if (!item.getIsCompleted() && !item.isEvent()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Drops files, notes and contacts as well as completed children.
     */
    @NonNull
    public List<Item> getUncompletedClientSubItems() {
        List<Item> list = new ArrayList<>();
        for (Item item : getNonRemovalSubItems()) {
            if (!item.getIsCompleted() && !item.isFile() && !item.isNote() && !item.isContact()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Overdue items get the fixed overdue color. All others take the theme attribute color,
     * resolved through a new TypedValue on each call.
     */
    public int getDateColor(Context context) {
        return isOverdue()
                ? ContextCompat.getColor(context, R.color.list_item_date_overdue)
                : ViewExtentionsKt.getColorFromAttr(context, R.attr.listItemDateTextColor, new TypedValue(), true);
    }

    /**
     * Variant without a theme lookup: the flag chooses between the dark-background and
     * light-background date colors.
     */
    public int getRemoteDateColor(Context context, boolean textOnDarkBg) {
        return isOverdue()
                ? ContextCompat.getColor(context, R.color.list_item_date_overdue)
                : ContextCompat.getColor(context, textOnDarkBg
                        ? R.color.list_item_date_dark
                        : R.color.list_item_date);
    }

    @NonNull
    public String getDescription() {
        // A null description reads as an empty string, so callers need no null check.
        return description != null ? description : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Date getters carry ItemDateParcelConverter, so Parceler routes these values through that
     * converter.
     */
    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Only tasks, events and projects carry dates; a null category returns false.
     */
    public boolean supportDate() {
        return category == ItemCategory.Task || category == ItemCategory.Event || category == ItemCategory.Project;
    }

    public long getExternalParentId() {
        return externalParentId;
    }

    public void setExternalParentId(long externalParentId) {
        this.externalParentId = externalParentId;
    }

    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getExternalTimeLastUpdate() {
        return externalTimeLastUpdate;
    }

    public void setExternalTimeLastUpdate(Date externalTimeLastUpdate) {
        this.externalTimeLastUpdate = externalTimeLastUpdate;
    }

    /**
     * The last comment id in current item.
     */
    public Long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(Long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    /**
     * The last comment date time in current item.
     */
    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getLastCommentDateTime() {
        return lastCommentDateTime;
    }

    public void setLastCommentDateTime(Date lastCommentDateTime) {
        this.lastCommentDateTime = lastCommentDateTime;
    }

    /**
     * The last comment text in current item.
     */
    public String getLastComment() {
        return lastComment;
    }

    public void setLastComment(String lastComment) {
        this.lastComment = lastComment;
    }

    /**
     * The last comment user id in current item.
     */
    public Long getLastCommentUserExternalId() {
        return lastCommentUserExternalId;
    }

    public void setLastCommentUserExternalId(Long lastCommentUserExternalId) {
        this.lastCommentUserExternalId = lastCommentUserExternalId;
    }

    /**
     * The server version as the epoch milliseconds of externalTimeLastUpdate, or 0 when it is
     * unset. getVersion computes the same value.
     */
    public long getExternalVersion() {
        return externalTimeLastUpdate == null ? 0 : externalTimeLastUpdate.getTime();
    }

    @Nullable
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @NonNull
    public long getNonNullParentId() {
        return parentId != null ? parentId : 0;
    }

    /**
     * Loads the parent lazily and queries only when the cached key differs from parentId, so a
     * setParentId call causes a reload on the next call. A reload without a DAO session throws
     * DaoException. The parent and its key are written together under the item's lock.
     */
    @Transient
    public Item getParent() {
        Long __key = this.parentId;
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            Item parentNew = targetDao.load(__key);
            synchronized (this) {
                parent = parentNew;
                parent__resolvedKey = __key;
            }
        }
        return parent;
    }

    /**
     * Keeps parentId and the resolved key in step with the given parent, so the next getParent
     * returns it without a query. A null parent clears parentId, and a parent without an id also
     * leaves parentId null.
     */
    public void setParent(Item parent) {
        synchronized (this) {
            this.parent = parent;
            parentId = parent == null ? null : parent.getId();
            parent__resolvedKey = parentId;
        }
    }

    /**
     * Drops the cached parent and keeps parentId, so the next getParent queries again.
     */
    public void resetParent() {
        synchronized (this) {
            parent__resolvedKey = null;
            parent = null;
        }
    }

    /**
     * Both null and 0 mean no parent.
     */
    public boolean hasParent() {
        return getParentId() != null && getParentId() != 0;
    }

    @NonNull
    public ItemCurrentUserPermission getCurrentUserPermission() {
        return new ItemCurrentUserPermission(getPermission());
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    /**
     * Loads by the item's id on first call and caches the result. The null check is repeated
     * inside the lock, so when two threads race here the first list set is kept. Throws
     * DaoException when the list is null and no session is attached.
     */
    @ParcelPropertyConverter(ItemPermissionCollectionParcelConverter.class)
    @NonNull
    public List<ItemPermission> getPermissions() {
        if (permissions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ItemPermission> permissionsNew = daoSession.getItemPermissionDao()._queryItem_Permissions(id);
            synchronized (this) {
                if (permissions == null) {
                    permissions = permissionsNew;
                }
            }
        }
        return permissions;
    }

    /**
     * Stores a copy of the given list and points each permission back at this item and its
     * session. The session is null when the item is detached.
     */
    public void setPermissions(@NonNull List<? extends ItemPermission> permissions) {
        this.permissions = new ArrayList<>(permissions);
        for (ItemPermission permission : this.permissions) {
            permission.setItem(this);
            permission.__setDaoSession(daoSession);
        }

    }

    /**
     * A stored item reads its permissions through getPermissions, which may query. An unsaved one
     * uses what is in memory and treats null as empty. The result is true for no permissions or
     * for exactly one that belongs to the current user; two or more entries give false.
     */
    public boolean isPrivatePermissionOnly() {
        final List<ItemPermission> localPermissions;
        if (getId() != null) {
            // load from db
            localPermissions = getPermissions();
        } else {
            // take from memory
            localPermissions = permissions != null ? permissions : new ArrayList<>();
        }

        return localPermissions.isEmpty() || (localPermissions.size() == 1 &&
                new ItemPermissionWrapper(Iterables.get(localPermissions, 0)).isCurrentUserPermission());
    }

    /**
     * Queries by getNonNullId, so an unsaved item looks up id 0 rather than null; otherwise this
     * follows the same lazy pattern as getPermissions.
     */
    @ParcelPropertyConverter(ItemParticipantCollectionParcelConverter.class)
    public List<ItemParticipant> getParticipants() {
        if (participants == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ItemParticipant> participantsNew = daoSession.getItemParticipantDao()._queryItem_Participants(getNonNullId());
            synchronized (this) {
                if (participants == null) {
                    participants = participantsNew;
                }
            }
        }
        return participants;
    }

    /**
     * Copies the list and links each participant back to this item and its session, as
     * setPermissions does.
     */
    public void setParticipants(@NonNull List<ItemParticipant> participants) {
        this.participants = new ArrayList<>(participants);
        for (ItemParticipant participant : this.participants) {
            participant.setItem(this);
            participant.__setDaoSession(daoSession);
        }
    }

    /**
     * The next getParticipants queries again, which needs a session.
     */
    public synchronized void resetParticipants() {
        this.participants = null;
    }

    /**
     * Item previews, parsed from the raw previewsJson field.
     */
    @NonNull
    public ItemPreview[] getPreviews() {
        if (!Strings.isNullOrEmpty(previewsJson)) {
            List<ItemPreview> array = new ArrayList<>();
            try {
                array = LoganSquare.parseList(previewsJson, ItemPreview.class);
            } catch (IOException e) {
                // unparsable json gives no previews
            }
            return array.toArray(new ItemPreview[array.size()]);
        } else {
            return new ItemPreview[]{};
        }
    }

    /**
     * Null or empty input, or a failed serialisation, stores an empty string, which getPreviews
     * reads as no previews.
     */
    public void setPreviews(ItemPreview[] array) {
        if (array == null || array.length == 0) {
            previewsJson = "";
        } else {
            List<ItemPreview> list = Arrays.asList(array);
            try {
                previewsJson = LoganSquare.serialize(list, ItemPreview.class);
            } catch (IOException e) {
                previewsJson = "";
            }
        }
    }

    public String getPreviewsJson() {
        return previewsJson;
    }

    public void setPreviewsJson(String previewsJson) {
        this.previewsJson = previewsJson;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * A null priority reads as Normal; any other value goes through ItemPriority.fromInteger.
     */
    public ItemPriority getPriorityEnum() {
        if (priority == null) {
            return ItemPriority.Normal;
        }
        return ItemPriority.fromInteger(priority);
    }

    public ItemRecurringPeriod getRecurring() {
        return recurring;
    }

    public void setRecurring(ItemRecurringPeriod recurring) {
        this.recurring = recurring;
    }

    /**
     * The date when recurrence ends.
     */
    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getRecurringEndTime() {
        return recurringEndTime;
    }

    public void setRecurringEndTime(Date recurringEndTime) {
        this.recurringEndTime = recurringEndTime;
    }

    public int getRecurringInterval() {
        return recurringInterval;
    }

    public void setRecurringInterval(int recurringInterval) {
        this.recurringInterval = recurringInterval;
    }

    public ItemInstance getRecurringItemInstance() {
        return recurringItemInstance;
    }

    /**
     * The instance gets this item's id as it is at call time, which is null for an unsaved item.
     */
    public void setRecurringItemInstance(ItemInstance recurringItemInstance) {
        this.recurringItemInstance = recurringItemInstance;
        if (recurringItemInstance != null) {
            recurringItemInstance.setItemId(id);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The date when item becomes active.
     */
    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public long getTimeEstimated() {
        return timeEstimated;
    }

    public void setTimeEstimated(long timeEstimated) {
        this.timeEstimated = timeEstimated;
    }

    public boolean getIsTimeTrackingEnabled() {
        return isTimeTrackingEnabled;
    }

    public void setIsTimeTrackingEnabled(boolean isTimeTrackingEnabled) {
        this.isTimeTrackingEnabled = isTimeTrackingEnabled;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(long timeSpent) {
        this.timeSpent = timeSpent;
    }

    /**
     * A title of task, document name, etc.
     */
    @NonNull
    public String getTitle() {
        return title != null ? title : "";
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    @Nullable
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public Long getUserExternalId() {
        return userExternalId;
    }

    public void setUserExternalId(Long userExternalId) {
        this.userExternalId = userExternalId;
    }

    public long getVersion() {
        return externalTimeLastUpdate == null ? 0 : externalTimeLastUpdate.getTime();
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean isFile() {
        return category != null && category == ItemCategory.File;
    }

    public boolean isEvent() {
        return category != null && category == ItemCategory.Event;
    }

    public boolean isNote() {
        return category != null && category == ItemCategory.Note;
    }

    public boolean isContact() {
        return category != null && category == ItemCategory.Contact;
    }

    /**
     * True for a null id and for id 0 alike.
     */
    public boolean isNew() {
        return getNonNullId() == 0;
    }

    /**
     * Recurring items are never overdue. For all others the cutoff is DateHelper.getEndOfDay of
     * the moment one day ago. endDate decides when present, otherwise startDate, otherwise the
     * answer is false. Example: with a cutoff at the end of Tuesday, an endDate of Tuesday 10:00
     * is overdue and an endDate of Wednesday 08:00 is not, whatever startDate holds.
     */
    public boolean isOverdue() {
        if (recurring == null || recurring == ItemRecurringPeriod.No) {
            // item must not be recurring
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -1);
            Date yesterdayEnd = DateHelper.getEndOfDay(day.getTime());
            // item must have end date
            if (endDate != null) {
                return endDate.compareTo(yesterdayEnd) < 0;
            }
            // or start date
            return startDate != null && startDate.compareTo(yesterdayEnd) < 0;

        }
        return false;
    }

    public boolean isProject() {
        // Mirror projects count as projects, which also affects the color fallback in
        // getColorValue.
        return category == ItemCategory.Project || category == ItemCategory.MirrorProject;
    }

    public boolean getIsStarred() {
        return isStarred;
    }

    public void setIsStarred(boolean isStarred) {
        this.isStarred = isStarred;
    }

    public long getUnreadStatus() {
        return unreadStatus;
    }

    public void setUnreadStatus(long value) {
        this.unreadStatus = value;
    }

    public boolean isUnread() {
        return getUnreadStatus() != 0;
    }

    public void markRead() {
        setUnreadStatus(0L);
    }

    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getTimeLastUpdate() {
        return timeLastUpdate;
    }

    public void setTimeLastUpdate(Date timeLastUpdate) {
        this.timeLastUpdate = timeLastUpdate;
    }

    @ParcelPropertyConverter(ItemDateParcelConverter.class)
    public Date getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(Date timeCreate) {
        this.timeCreate = timeCreate;
    }

    /**
     * Stamps the server version with the current time, so getVersion and getExternalVersion then
     * return now in milliseconds.
     */
    public void updateVersion() {
        externalTimeLastUpdate = new Date();
    }

    /**
     * Compares column values, including the local id. It skips permissions, participants, tags,
     * sub-items, alertsJson, previewsJson, shortName, permission, progress and hasChildren, so two
     * items that differ only there are equal. recurringInstances and recurringItemInstance are
     * read from their fields, so no query runs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Item)) return false;

        Item item = (Item) o;

        if (this == o) return true;
        if (!Objects.equals(id, item.id)) return false;
        if (isPending != item.isPending) return false;
        if (isRemoval != item.isRemoval) return false;
        if (externalId != item.externalId) return false;
        if (guid == null ? item.guid != null : !guid.equals(item.guid)) return false;
        if (parentGuid == null ? item.parentGuid != null : !parentGuid.equals(item.parentGuid)) return false;
        if (issueId == null ? item.issueId != null : !issueId.equals(item.issueId)) return false;
        if (isAllDay != item.isAllDay) return false;
        if (externalAssigneeId == null ? item.externalAssigneeId != null : !externalAssigneeId.equals(item.externalAssigneeId)) return false;
        if (category != item.category) return false;
        if (description == null ? item.description != null : !description.equals(item.description)) return false;
        if (color != item.color) return false;
        if (colorValue == null ? item.colorValue != null : !colorValue.equals(item.colorValue)) return false;
        if (isCompleted != item.isCompleted) return false;
        if (endDate == null ? item.endDate != null : !endDate.equals(item.endDate)) return false;
        if (externalParentId != item.externalParentId) return false;
        if (externalTimeLastUpdate == null ? item.externalTimeLastUpdate != null : !externalTimeLastUpdate.equals(item.externalTimeLastUpdate)) return false;
        if (parentId == null ? item.parentId != null : !parentId.equals(item.parentId)) return false;
        if (priority == null ? item.priority != null : !priority.equals(item.priority)) return false;
        if (recurring != item.recurring) return false;
        if (recurringEndTime == null ? item.recurringEndTime != null : !recurringEndTime.equals(item.recurringEndTime)) return false;
        if (recurringInstances == null ? item.recurringInstances != null : !recurringInstances.equals(item.recurringInstances)) return false;
        if (recurringInterval != item.recurringInterval) return false;
        if (recurringItemInstance == null ? item.recurringItemInstance != null : !recurringItemInstance.equals(item.recurringItemInstance)) return false;
        if (startDate == null ? item.startDate != null : !startDate.equals(item.startDate)) return false;
        if (timeCreate == null ? item.timeCreate != null : !timeCreate.equals(item.timeCreate)) return false;
        if (timeEstimated != item.timeEstimated) return false;
        if (timeLastUpdate == null ? item.timeLastUpdate != null : !timeLastUpdate.equals(item.timeLastUpdate)) return false;
        if (timeSpent != item.timeSpent) return false;
        if (isTimeTrackingEnabled != item.isTimeTrackingEnabled) return false;
        if (unreadStatus != item.unreadStatus) return false;
        if (title == null ? item.title != null : !title.equals(item.title)) return false;
        if (isStarred != item.isStarred) return false;
        if (userExternalId == null ? item.userExternalId != null : !userExternalId.equals(item.userExternalId)) return false;
        if (lastCommentId == null ? item.lastCommentId != null : !lastCommentId.equals(item.lastCommentId)) return false;
        if (lastComment == null ? item.lastComment != null : !lastComment.equals(item.lastComment)) return false;
        if (lastCommentUserExternalId == null ? item.lastCommentUserExternalId != null : !lastCommentUserExternalId.equals(item.lastCommentUserExternalId)) return false;
        if (lastCommentDateTime == null ? item.lastCommentDateTime != null : !lastCommentDateTime.equals(item.lastCommentDateTime)) return false;

        return true;
    }

    public boolean hasChildren() {
        return hasChildren;
    }

    public void setChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    /**
     * Uses the usual scheme of multiplying by 31. Booleans map to 1231 or 1237, as
     * Boolean.hashCode does. Longs are folded by xor of their two halves: for example, an
     * externalId of 2^32 + 5 folds to 5 ^ 1 = 4. Relation fields are read directly, so an unloaded
     * relation counts as 0 and no query runs.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = (int) (31 * result + getNonNullId());
        result = 31 * result + (isPending ? 1231 : 1237);
        result = 31 * result + (isRemoval ? 1231 : 1237);
        result = 31 * result + (int) (externalId ^ (externalId >>> 32));
        result = 31 * result + (guid == null ? 0 : guid.hashCode());
        result = 31 * result + (parentGuid == null ? 0 : parentGuid.hashCode());
        result = 31 * result + (issueId == null ? 0 : issueId.hashCode());
        result = 31 * result + (isAllDay ? 1231 : 1237);
        result = 31 * result + (externalAssigneeId == null ? 0 : externalAssigneeId.hashCode());
        result = 31 * result + (category == null ? 0 : category.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (color == null ? 0 : color.hashCode());
        result = 31 * result + (colorValue == null ? 0 : colorValue.hashCode());
        result = 31 * result + (isCompleted ? 1231 : 1237);
        result = 31 * result + (endDate == null ? 0 : endDate.hashCode());
        result = 31 * result + (int) (externalParentId ^ (externalParentId >>> 32));
        result = 31 * result + (externalTimeLastUpdate == null ? 0 : externalTimeLastUpdate.hashCode());
        result = 31 * result + (parentId == null ? 0 : parentId.hashCode());
        result = 31 * result + (priority == null ? 0 : priority.hashCode());
        result = 31 * result + (permissions == null ? 0 : permissions.hashCode());
        result = 31 * result + (tagsWithThisItem == null ? 0 : tagsWithThisItem.hashCode());
        result = 31 * result + (recurring == null ? 0 : recurring.hashCode());
        result = 31 * result + (recurringEndTime == null ? 0 : recurringEndTime.hashCode());
        result = 31 * result + (recurringInstances == null ? 0 : recurringInstances.hashCode());
        result = 31 * result + recurringInterval;
        result = 31 * result + (recurringItemInstance == null ? 0 : recurringItemInstance.hashCode());
        result = 31 * result + (alertsJson == null ? 0 : alertsJson.hashCode());
        result = 31 * result + (startDate == null ? 0 : startDate.hashCode());
        result = 31 * result + (timeCreate == null ? 0 : timeCreate.hashCode());
        result = 31 * result + (int) (timeEstimated ^ (timeEstimated >>> 32));
        result = 31 * result + (int) (unreadStatus ^ (unreadStatus >>> 32));
        result = 31 * result + (timeLastUpdate == null ? 0 : timeLastUpdate.hashCode());
        result = 31 * result + (int) (timeSpent ^ (timeSpent >>> 32));
        result = 31 * result + (isTimeTrackingEnabled ? 1231 : 1237);
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (isStarred ? 1231 : 1237);
        result = 31 * result + (userExternalId == null ? 0 : userExternalId.hashCode());
        result = 31 * result + (lastCommentId == null ? 0 : lastCommentId.hashCode());
        result = 31 * result + (lastCommentUserExternalId == null ? 0 : lastCommentUserExternalId.hashCode());
        result = 31 * result + (lastCommentDateTime == null ? 0 : lastCommentDateTime.hashCode());
        result = 31 * result + (lastComment == null ? 0 : lastComment.hashCode());
        return result;
    }

    /**
     * Reads fields directly, so relations not yet loaded print as null and no query runs.
     */
    @Override
    public String toString() {
        return "Item{" +
                "id=" + id +
                ", getIsPending=" + isPending +
                ", getIsRemoval=" + isRemoval +
                ", externalId=" + externalId +
                ", guid='" + guid + '\'' +
                ", externalAssigneeId=" + externalAssigneeId +
                ", issueId=" + issueId +
                ", category=" + category +
                ", isAllDay=" + isAllDay +
                ", color=" + color +
                ", colorValue='" + colorValue + '\'' +
                ", isCompleted=" + isCompleted +
                ", description='" + description + '\'' +
                ", endDate=" + endDate +
                ", externalParentId=" + externalParentId +
                ", externalTimeLastUpdate=" + externalTimeLastUpdate +
                ", parentId=" + parentId +
                ", parentGuid=" + parentGuid +
                ", permission=" + permission +
                ", permissions=" + permissions +
                ", participants=" + participants +
                ", previewsJson='" + previewsJson + '\'' +
                ", priority=" + priority +
                ", recurring=" + recurring +
                ", recurringEndTime=" + recurringEndTime +
                ", recurringInstances=" + recurringInstances +
                ", recurringInterval=" + recurringInterval +
                ", recurringItemInstance=" + recurringItemInstance +
                ", alertsJson='" + alertsJson + '\'' +
                ", isStarred=" + isStarred +
                ", startDate=" + startDate +
                ", subItems=" + subItems +
                ", timeCreate=" + timeCreate +
                ", timeEstimated=" + timeEstimated +
                ", timeSpent=" + timeSpent +
                ", timeTrackingEnabled=" + isTimeTrackingEnabled +
                ", title='" + title + '\'' +
                ", userExternalId=" + userExternalId +
                ", tags=" + tagsWithThisItem +
                ", unread=" + unreadStatus +
                ", lastCommentId=" + lastCommentId +
                ", lastComment=" + lastComment +
                ", lastCommentUserId=" + lastCommentUserExternalId +
                ", lastCommentDate=" + lastCommentDateTime +
                '}';
    }

    /**
     * The next getPermissions queries again, which needs a session.
     */
    public synchronized void resetPermissions() {
        permissions = null;
    }

    /**
     * The next getRecurringInstances queries again, which needs a session.
     */
    public synchronized void resetRecurringInstances() {
        recurringInstances = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    @Transient
    public List<Item> getSubItems() {
        // Queries through the ItemDao with this item's id. The first list set under the lock wins,
        // as in the other lazy getters.
        if (subItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            List<Item> subItemsNew = targetDao._queryItem_SubItems(id);
            synchronized (this) {
                if (subItems == null) {
                    subItems = subItemsNew;
                }
            }
        }
        return subItems;
    }

    /**
     * Replaces the cached children directly, so getSubItems skips its query; passing null turns
     * the query back on.
     */
    @VisibleForTesting
    public void setSubItems(List<Item> subItems) {
        this.subItems = subItems;
    }

    /**
     * Returns list of subitems.
     *
     * @return A list with all the subitems filtered for removal.
     */
    public List<Item> getNonRemovalSubItems() {
        // Returns a new list, so callers can change it without touching the cache. Null entries
        // are dropped along with removal-flagged ones.
        List<Item> subItems = getSubItems();
        return new ArrayList<>(Collections2.filter(subItems,
                item -> item != null && !item.getIsRemoval()));
    }

    /**
     * Returns list of regular subitems. Attachments are excluded.
     *
     * @return A list with all the regular subitems.
     */
    public List<Item> getRegularNonAttachmentSubitems() {
        // Removes files after the removal filter; items with a null category are kept.
        return new ArrayList<>(Collections2.filter(getNonRemovalSubItems(),
                item -> item != null && item.getCategory() != ItemCategory.File));
    }

    /**
     * Keeps only tasks among the non-removed children.
     */
    public List<Item> getTaskSubitems() {
        return new ArrayList<>(Collections2.filter(getNonRemovalSubItems(),
                item -> item != null && item.getCategory() == ItemCategory.Task));
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetSubItems() {
        subItems = null;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // myDao follows the session. Passing null detaches both, after which unloaded relations
        // and delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getItemDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ItemInstance> getRecurringInstances() {
        if (recurringInstances == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ItemInstance> recurringInstancesNew = daoSession.getItemInstanceDao()._queryItem_RecurringInstances(id);
            synchronized (this) {
                if (recurringInstances == null) {
                    recurringInstances = recurringInstancesNew;
                }
            }
        }
        return recurringInstances;
    }

    /**
     * Unlike setPermissions and setParticipants, this setter neither copies nor links back. A null
     * value makes the next getter query again.
     */
    public void setRecurringInstances(List<ItemInstance> recurringInstances) {
        this.recurringInstances = recurringInstances;
    }

    /**
     * Returns null without touching the database when there is no assignee. Otherwise it looks up
     * the contact whose ExternalId equals externalAssigneeId, taking at most one row, and returns
     * null when none matches.
     */
    public Contact getAssignee() {
        if (hasAssignee()) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            return daoSession.getContactDao().queryBuilder()
                    .where(ContactDao.Properties.ExternalId.eq(externalAssigneeId)).limit(1).unique();
        }
        return null;
    }

    @ParcelPropertyConverter(ItemTagCollectionParcelConverter.class)
    public List<Tag> getTagsWithThisItem() {
        // Without a guid there is nothing to join on, so an empty immutable list is cached. It
        // stays until resetTagsWithThisItem runs, even if a guid is set later.
        if (tagsWithThisItem == null) {
            if (getGuid() != null) {
                final DaoSession daoSession = this.daoSession;
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                TagDao targetDao = daoSession.getTagDao();
                List<Tag> tagsWithThisItemNew = _queryItem_TagsWithThisItem(targetDao, getGuid());

                synchronized (this) {
                    if(tagsWithThisItem == null) {
                        tagsWithThisItem = tagsWithThisItemNew;
                    }
                }
            } else {
                tagsWithThisItem = Collections.emptyList();
            }
        }
        return tagsWithThisItem;
    }

    /**
     * Used by the Parcelable implementation to restore the tags.
     */
    public void setTagsWithThisItem(List<Tag> tagsWithThisItem) {
        this.tagsWithThisItem = tagsWithThisItem;
    }

    /**
     * The join query is built once for all items, under the class lock, with the first caller's
     * guid as its only parameter. Each call takes the copy for its own thread and rebinds
     * parameter 0 to its own guid, so one item's value never reaches another item or thread.
     */
    private List<Tag> _queryItem_TagsWithThisItem(TagDao dao, @NonNull String guid) {
        synchronized (Item.class) {
            if (item_TagsWithThisItemQuery == null) {
                QueryBuilder<Tag> queryBuilder = dao.queryBuilder();
                queryBuilder
                        .join(TagDao.Properties.Name, JoinItemsWithTags.class, JoinItemsWithTagsDao.Properties.TagName)
                        .where(JoinItemsWithTagsDao.Properties.ItemGuid.eq(guid));

                item_TagsWithThisItemQuery = queryBuilder.build();
            }
        }

        Query<Tag> query = item_TagsWithThisItemQuery.forCurrentThread();
        query.setParameter(0, guid);
        return query.list();
    }

    /**
     * The next getTagsWithThisItem queries again, or returns an empty list when there is no guid.
     */
    public synchronized void resetTagsWithThisItem() {
        tagsWithThisItem = null;
    }

    /** Internal cache for tags queries. */
    private static volatile Query<Tag> item_TagsWithThisItemQuery;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemDao myDao;
}
