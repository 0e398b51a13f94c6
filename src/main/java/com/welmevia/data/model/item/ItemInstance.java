package com.welmevia.data.model.item;

import androidx.annotation.NonNull;

import com.welmevia.data.db.generated.DaoSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.parceler.Parcel;
import org.parceler.Transient;

/**
 * Entity mapped to table "item_instances": the state of one occurrence of a recurring item. The
 * occurrence is named by its key, the day it starts on ("yyyy-MM-dd", see {@link #createKey}).
 */
@Parcel(Parcel.Serialization.BEAN)
public class ItemInstance {

    private static final String KEY_PATTERN = "yyyy-MM-dd";

    private Long id;
    private Long itemId;
    private String key;
    /** Start of the occurrence as it was given when the instance was built. */
    private Date dateInstance;
    private boolean isCompleted;
    private boolean isDeleted;
    private boolean isPending;

    private Item item;
    private transient Long item__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public ItemInstance() {
    }

    public ItemInstance(Long id, Long itemId, String key, Date dateInstance, boolean isCompleted,
            boolean isDeleted, boolean isPending) {
        this.id = id;
        this.itemId = itemId;
        this.key = key;
        this.dateInstance = dateInstance;
        this.isCompleted = isCompleted;
        this.isDeleted = isDeleted;
        this.isPending = isPending;
    }

    /**
     * An occurrence of the given item; the item is kept, so getItem needs no session.
     */
    public ItemInstance(@NonNull Item item, String key, Date dateInstance) {
        setItem(item);
        this.key = key;
        this.dateInstance = dateInstance;
    }

    /**
     * The key of the occurrence starting at the given date: its day in the default time zone.
     */
    @NonNull
    public static String createKey(@NonNull Date date) {
        return new SimpleDateFormat(KEY_PATTERN, Locale.US).format(date);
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getDateInstance() {
        return dateInstance;
    }

    public void setDateInstance(Date dateInstance) {
        this.dateInstance = dateInstance;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsPending() {
        return isPending;
    }

    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
    }

    /**
     * The day of the key at the item's start time of day: the start of this occurrence. Without
     * a parsable key the stored date is returned.
     */
    @Transient
    public Date getDateInstanceCombined() {
        Calendar day = keyDay();
        if (day == null) {
            return dateInstance;
        }
        Item parent = item != null || daoSession != null ? getItem() : null;
        Date timeSource = parent != null && parent.getStartDate() != null ? parent.getStartDate() : dateInstance;
        if (timeSource != null) {
            Calendar time = Calendar.getInstance();
            time.setTime(timeSource);
            day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            day.set(Calendar.SECOND, time.get(Calendar.SECOND));
            day.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        }
        return day.getTime();
    }

    /**
     * The middle (12:00) of the key's day, so the day stays the same when the receiver reads it in
     * another time zone. Without a parsable key the stored date is returned.
     */
    @Transient
    public Date getDateInstanceAveraged() {
        Calendar day = keyDay();
        if (day == null) {
            return dateInstance;
        }
        day.set(Calendar.HOUR_OF_DAY, 12);
        return day.getTime();
    }

    private Calendar keyDay() {
        if (key == null) {
            return null;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat(KEY_PATTERN, Locale.US).parse(key));
            return day;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * To-one relationship, resolved on first access and again when itemId changes.
     */
    @Transient
    public Item getItem() {
        Long __key = this.itemId;
        if (item == null || !Objects.equals(item__resolvedKey, __key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // An instance built for an item keeps that item until a session can load another.
                if (item != null) {
                    return item;
                }
                throw new DaoException("Entity is detached from DAO context");
            }
            Item itemNew = __key == null ? null : daoSession.getItemDao().load(__key);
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
            itemId = item == null ? null : item.getId();
            item__resolvedKey = itemId;
        }
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemInstance that = (ItemInstance) o;
        return isCompleted == that.isCompleted && isDeleted == that.isDeleted && isPending == that.isPending
                && Objects.equals(itemId, that.itemId) && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, key, isCompleted, isDeleted, isPending);
    }

    @Override
    public String toString() {
        return "ItemInstance{id=" + id + ", itemId=" + itemId + ", key='" + key + '\''
                + ", isCompleted=" + isCompleted + ", isDeleted=" + isDeleted + ", isPending=" + isPending + '}';
    }
}
