/*
 * Tag entity with a local id, an optional external id, a name and three flags. Parceler handles it
 * as a bean through Tag$$Parcelable, which carries only those six values. Once __setDaoSession
 * attaches a DaoSession, the tag can delete, refresh and update itself. It can also lazily load
 * the Items linked to it through JoinItemsWithTags, matched by tag name rather than by id. While
 * detached, each of those methods throws DaoException.
 */
package com.welmevia.data.model.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.db.generated.ItemDao;
import com.welmevia.data.db.generated.JoinItemsWithTagsDao;
import com.welmevia.data.db.generated.TagDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
public class Tag {

    static final String TABLE_NAME = "tags";

    /**
     * Nullable. createNew leaves it null, and Tag$$Parcelable then writes the -1 marker.
     */
    private Long localId;

    @Nullable
    private Long externalId;

    private String name;
    private boolean isShared;
    private boolean isPending;
    private boolean isRemoval;

    /**
     * Cached items with this tag
     */
    private List<Item> itemsWithThisTag;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TagDao myDao;

    /**
     * Sets all six persisted values but no session, so the relation and active-entity methods
     * throw until __setDaoSession is called.
     */
    public Tag(Long localId, Long externalId, String name, boolean isShared,
            boolean isPending, boolean isRemoval) {
        this.localId = localId;
        this.externalId = externalId;
        this.name = name;
        this.isShared = isShared;
        this.isPending = isPending;
        this.isRemoval = isRemoval;
    }

    public Tag() {
    }

    /**
     * Yields a tag with only the name set and isPending true. Both ids stay null and the other two
     * flags stay false.
     */
    public static Tag createNew(@NonNull String name) {
        Tag tag = new Tag();
        tag.setName(name);
        tag.setIsPending(true);
        return tag;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    @Nullable
    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(@Nullable Long externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsShared() {
        return isShared;
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
    }

    public boolean getIsPending() {
        return isPending;
    }

    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
    }

    public boolean getIsRemoval() {
        return isRemoval;
    }

    public void setIsRemoval(boolean isRemoval) {
        this.isRemoval = isRemoval;
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Transient
    public List<Item> getItemsWithThisTag() {
        // The query runs outside the lock. The synchronized recheck keeps whichever list was
        // stored first when two threads race, and both callers then return that stored list.
        if (itemsWithThisTag == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Lookup is by the current name, so after setName the cached list stays stale until
            // resetItemsWithThisTag is called.
            List<Item> itemsWithThisTagNew = _queryTag_ItemsWithThisTag(daoSession.getItemDao(), name);
            synchronized (this) {
                if (itemsWithThisTag == null) {
                    itemsWithThisTag = itemsWithThisTagNew;
                }
            }
        }
        return itemsWithThisTag;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItemsWithThisTag() {
        // Clearing the cache makes the next getItemsWithThisTag run the join query again with the
        // tag's current name.
        itemsWithThisTag = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the tag: myDao becomes null, so delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getTagDao() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        if (isShared != tag.isShared) return false;
        if (isPending != tag.isPending) return false;
        if (isRemoval != tag.isRemoval) return false;
        if (localId != null ? !localId.equals(tag.localId) : tag.localId != null) return false;
        if (externalId != null ? !externalId.equals(tag.externalId) : tag.externalId != null)
            return false;
        if (name != null ? !name.equals(tag.name) : tag.name != null) return false;
        if (itemsWithThisTag != null ? !itemsWithThisTag.equals(tag.itemsWithThisTag) : tag.itemsWithThisTag != null)
            return false;
        if (daoSession != null ? !daoSession.equals(tag.daoSession) : tag.daoSession != null)
            return false;
        return myDao != null ? myDao.equals(tag.myDao) : tag.myDao == null;
    }

    @Override
    public int hashCode() {
        int result = localId != null ? localId.hashCode() : 0;
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isShared ? 1 : 0);
        result = 31 * result + (isPending ? 1 : 0);
        result = 31 * result + (isRemoval ? 1 : 0);
        result = 31 * result + (daoSession != null ? daoSession.hashCode() : 0);
        result = 31 * result + (myDao != null ? myDao.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tag{" +
                "localId=" + localId +
                ", externalId=" + externalId +
                ", name='" + name + '\'' +
                ", isShared=" + isShared +
                ", isPending=" + isPending +
                ", isRemoval=" + isRemoval +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * Static, so one built query is shared by every Tag. It is created on first use with the first
     * queried tag's name, and later calls only replace its parameter.
     */
    private static Query<Item> tag_ItemsWithThisTagQuery;

    /** Internal resolved method to handle single-ended toManes. */
    private List<Item> _queryTag_ItemsWithThisTag(ItemDao dao, String name) {
        synchronized (this) {
            if (tag_ItemsWithThisTagQuery == null) {
                QueryBuilder<Item> queryBuilder = dao.queryBuilder();
                // Joins Item.Guid to JoinItemsWithTags.ItemGuid and keeps rows whose TagName
                // equals the given name.
                queryBuilder.join(ItemDao.Properties.Guid, JoinItemsWithTags.class, JoinItemsWithTagsDao.Properties.ItemGuid)
                        .where(JoinItemsWithTagsDao.Properties.TagName.eq(name));
                tag_ItemsWithThisTagQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // does not disturb the query on other threads.
        Query<Item> query = tag_ItemsWithThisTagQuery.forCurrentThread();
        // Parameter 0 is the TagName condition. It is overwritten on every call because the built
        // query still holds the name of the tag that created it.
        query.setParameter(0, name);
        return query.list();
    }
}
