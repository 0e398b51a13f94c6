/*
 * Persistence entity for a participants row that links an item, by itemId, to a contact, by
 * contactParticipantExternalId, with an optional row id. The DAO framework attaches a DaoSession
 * through __setDaoSession. getItem and getParticipantContact then load their targets lazily
 * through that session and cache each one together with the key it was loaded for, reloading when
 * the foreign key changes. refresh, update and delete forward to the participant DAO and throw
 * DaoException while the entity is detached.
 */
package com.welmevia.data.model.item;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.db.generated.ItemParticipantDao;
import com.welmevia.data.model.contact.Contact;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Entity mapped to table "participants".
 */
@Parcel(Parcel.Serialization.BEAN)
public class ItemParticipant {
    public static final String TABLE_NAME = "participants";

    private Long id;

    private Long itemId;

    /**
     * This is a primitive, so it can never be null. It matches a contact's external id rather than
     * its row id, because getParticipantContact queries ContactDao by ExternalId.
     */
    private long contactParticipantExternalId;

    @Transient
    private Contact participantContact;

    private transient DaoSession daoSession;
    private transient ItemParticipantDao myDao;
    private Item item;

    /**
     * Holds the itemId value the cached item was loaded for. Null means no load has been done yet.
     */
    private transient Long item__resolvedKey;

    /**
     * Holds the external id the cached contact was loaded for. It stays null until the first load
     * or setParticipantContact.
     */
    private transient Long participantContact__resolvedKey;

    /**
     * Leaves id null, and the primitive itemId argument is boxed into the nullable field.
     */
    public ItemParticipant(long itemId, long contactParticipantExternalId) {
        this.itemId = itemId;
        this.contactParticipantExternalId = contactParticipantExternalId;
    }

    public ItemParticipant(Long id, Long itemId, long contactParticipantExternalId) {
        this.id = id;
        this.itemId = itemId;
        this.contactParticipantExternalId = contactParticipantExternalId;
    }

    public ItemParticipant() {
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

    public long getContactParticipantExternalId() {
        return contactParticipantExternalId;
    }

    public void setContactParticipantExternalId(long contactParticipantExternalId) {
        this.contactParticipantExternalId = contactParticipantExternalId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Transient
    public Item getItem() {
        // Compares the current itemId with the key the cache was filled for, so a setItemId call
        // forces a reload on the next access. While itemId is null the resolved key is also stored
        // as null, so every call goes to the DAO again.
        Long __key = this.itemId;
        if (item__resolvedKey == null || !item__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Item itemNew = daoSession.getItemDao().load(__key);
            // Only the cache assignment is inside the lock. The DAO load runs outside it, and the
            // last thread to enter the block sets the cached value.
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
            // Keeps itemId and the resolved key in step with the object passed in, so a following
            // getItem returns it without a query. Passing null clears both.
            itemId = item == null ? null : item.getId();
            item__resolvedKey = itemId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Transient
    public Contact getParticipantContact() {
        // The key is a primitive and never null, so once a lookup has run, its result is reused
        // until contactParticipantExternalId changes. unique() yields null when no contact has
        // that external id.
        long __key = this.contactParticipantExternalId;
        if (participantContact__resolvedKey == null || !participantContact__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactDao targetDao = daoSession.getContactDao();
            Contact participantContactNew = targetDao.queryBuilder()
                    .where(ContactDao.Properties.ExternalId.eq(__key))
                    .unique();
            synchronized (this) {
                participantContact = participantContactNew;
                participantContact__resolvedKey = __key;
            }
        }
        return participantContact;
    }

    public void setParticipantContact(Contact participantContact) {
        // Rejected because the foreign key is a primitive long that has no null value to store.
        if (participantContact == null) {
            throw new DaoException("To-one property 'contactParticipantExternalId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.participantContact = participantContact;
            contactParticipantExternalId = participantContact.getExternalId();
            participantContact__resolvedKey = contactParticipantExternalId;
        }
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

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, refresh, update and delete throw, and the
        // lazy getters throw whenever they need to load.
        myDao = daoSession != null ? daoSession.getItemParticipantDao() : null;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemParticipant that = (ItemParticipant) o;

        // Compares only the three key columns. Cached related objects and session handles take no
        // part, and hashCode uses the same three fields so equal instances hash alike.
        if (contactParticipantExternalId != that.contactParticipantExternalId) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return itemId != null ? itemId.equals(that.itemId) : that.itemId == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR of its high and low halves.
        result = 31 * result + (int) (contactParticipantExternalId ^ (contactParticipantExternalId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Includes the cached contact but not the cached item, and prints both resolved keys,
        // which may be null before any lazy load.
        return "ItemParticipant{" +
                "id=" + id +
                ", itemId=" + itemId +
                ", contactParticipantExternalId=" + contactParticipantExternalId +
                ", participantContact=" + participantContact +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", item__resolvedKey=" + item__resolvedKey +
                ", participantContact__resolvedKey=" + participantContact__resolvedKey +
                '}';
    }
}
