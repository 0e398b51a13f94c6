/*
 * Permission entity granting a principal a numeric level on one Item. It links to that Item
 * through itemId, and the Item is loaded lazily and cached together with the key it was loaded
 * for. Two constructors, the one taking an Item and the copy constructor, attach the instance to
 * the session from Injection's database manager, while the all-fields and empty constructors leave
 * it detached. It serves IItemPermission through the level, the principal id and getRelatedItem.
 */
package com.welmevia.data.model.permission;

import androidx.annotation.NonNull;

import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.db.generated.ItemPermissionDao;
import com.welmevia.data.model.item.Item;

import org.greenrobot.greendao.DaoException;
import org.jetbrains.annotations.Nullable;
import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel(Parcel.Serialization.BEAN)
public class ItemPermission implements IItemPermission {

    public static final String TABLE_NAME = "item_permissions";

    private Long id;

    /** Reference {@link #getItem()} */
    private Long itemId;

    private int permissionLevel;

    @NonNull
    private String principalId;

    private boolean isDefaultItemPermission;

    private boolean isDefaultProjectPermission;

    private Item item;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ItemPermissionDao myDao;


    public ItemPermission() {
    }

    /**
     * The itemId value that the cached item was loaded for. When it differs from itemId, getItem
     * reloads.
     */
    private transient Long item__resolvedKey;

    /**
     * setItem copies the item's id into itemId and marks it resolved. The session is then
     * attached, so getItem and update work at once.
     */
    public ItemPermission(Item item, int permissionLevel, String principalId) {
        this.setItem(item);
        this.permissionLevel = permissionLevel;
        this.principalId = principalId;
        this.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
    }

    /**
     * Fills every persisted value but attaches no session.
     */
    public ItemPermission(Long id, Long itemId, int permissionLevel,
                          @NonNull String principalId, boolean isDefaultItemPermission,
                          boolean isDefaultProjectPermission) {
        this.id = id;
        this.itemId = itemId;
        this.permissionLevel = permissionLevel;
        this.principalId = principalId;
        this.isDefaultItemPermission = isDefaultItemPermission;
        this.isDefaultProjectPermission = isDefaultProjectPermission;
    }

    /**
     * Copies only the level and the principal. id, itemId, item and both default flags stay null
     * or false until set.
     */
    public ItemPermission(@NonNull ItemPermission permission) {
        this.permissionLevel = permission.permissionLevel;
        this.principalId = permission.principalId;
        this.__setDaoSession(Injection.provideDatabaseManager().getDaoSession());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Transient
    public Item getItem() {
        Long __key = this.itemId;
        // Reloads when nothing has been resolved yet or itemId changed afterwards. For example,
        // after a load for key 3, setItemId(5) leaves the resolved key at 3, so the next call
        // loads key 5.
        if (item__resolvedKey == null || !item__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. The lock only makes item and item__resolvedKey
            // change together.
            Item itemNew = daoSession.getItemDao().load(__key);
            synchronized (this) {
                item = itemNew;
                item__resolvedKey = __key;
            }
        }
        return item;
    }

    public void setItem(Item item) {
        synchronized (this) {
            this.item = item;
            // The id comes from the given Item, so a null item clears itemId and the resolved key
            // as well.
            itemId = item == null ? null : item.getId();
            item__resolvedKey = itemId;
        }
    }

    @Override
    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @NonNull
    @Override
    public String getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(@NonNull String principalId) {
        this.principalId = principalId;
    }

    @Deprecated
    public boolean getIsDefaultItemPermission() {
        return this.isDefaultItemPermission;
    }

    @Deprecated
    public void setIsDefaultItemPermission(boolean isDefaultItemPermission) {
        this.isDefaultItemPermission = isDefaultItemPermission;
    }

    @Deprecated
    public boolean getIsDefaultProjectPermission() {
        return this.isDefaultProjectPermission;
    }

    @Deprecated
    public void setIsDefaultProjectPermission(boolean isDefaultProjectPermission) {
        this.isDefaultProjectPermission = isDefaultProjectPermission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemPermission that = (ItemPermission) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (permissionLevel != that.permissionLevel) return false;
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        return principalId != null ? principalId.equals(that.principalId) : that.principalId == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. The item is left out, which stays consistent with equals.
        int result = (int) (id != null ? (id ^ (id >>> 32)) : 0);
        result = 31 * result + permissionLevel;
        result = 31 * result + (principalId != null ? principalId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the cached item field directly, so it never triggers a load. It prints 0 when no
        // item is cached.
        return "ItemPermission{" +
                "id=" + id +
                ", item=" + (item != null ? item.getExternalId() : 0L) +
                ", permissionLevel=" + permissionLevel +
                ", principalId='" + principalId + '\'' +
                '}';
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

    /** Attaches this entity to the given session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getItemPermissionDao() : null;
    }

    /**
     * Delegates to getItem, so a detached instance throws DaoException instead of returning null.
     */
    @Nullable
    @Override
    public Item getRelatedItem() {
        return getItem();
    }
}
