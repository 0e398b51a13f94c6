/*
 * Entity for an item_time_log row, a time entry with a nullable row id, logId and loggerId, the
 * external ids of item and user, a date, a description, minutes spent and two pending flags. It
 * has no logic beyond accessors. Parceler's BEAN mode copies it through its getters and setters,
 * and the full constructor sets every column at once.
 */
package com.welmevia.data.model.item;

import org.parceler.Parcel;

/**
 * Entity mapped to table "item_time_log".
 */
@Parcel(Parcel.Serialization.BEAN)
public class ItemTimeLog {
    public static final String TABLE_NAME = "item_time_log";

    /**
     * These ids are nullable Longs, and the parcel wrapper keeps null distinct from any number
     * through its marker int.
     */
    private Long id;
    private Long logId;
    private Long loggerId;
    /**
     * The external ids are primitives, so they default to 0 when never set instead of being null.
     */
    private long itemExternalId;
    private long userExternalId;
    private java.util.Date date;
    private String description;
    /**
     * Whole minutes stored as a long; 90 means one and a half hours.
     */
    private long timeSpentInMinutes;
    /**
     * The getters for these flags use the get prefix rather than is, and the parcel wrapper calls
     * them by those names.
     */
    private boolean pendingCreated;
    private boolean pendingRemoval;

    /**
     * The parcel wrapper's read needs this no-argument constructor, because it builds an empty
     * instance and fills it through setters.
     */
    public ItemTimeLog() {
    }

    /**
     * Arguments follow the field declaration order above, which differs from the order used in
     * parcels.
     */
    public ItemTimeLog(Long id, Long logId, Long loggerId, long itemExternalId, long userExternalId, java.util.Date date, String description, long timeSpentInMinutes, boolean pendingCreated, boolean pendingRemoval) {
        this.id = id;
        this.logId = logId;
        this.loggerId = loggerId;
        this.itemExternalId = itemExternalId;
        this.userExternalId = userExternalId;
        this.date = date;
        this.description = description;
        this.timeSpentInMinutes = timeSpentInMinutes;
        this.pendingCreated = pendingCreated;
        this.pendingRemoval = pendingRemoval;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getLoggerId() {
        return loggerId;
    }

    public void setLoggerId(Long loggerId) {
        this.loggerId = loggerId;
    }

    public long getItemExternalId() {
        return itemExternalId;
    }

    public void setItemExternalId(long itemExternalId) {
        this.itemExternalId = itemExternalId;
    }

    public long getUserExternalId() {
        return userExternalId;
    }

    public void setUserExternalId(long userExternalId) {
        this.userExternalId = userExternalId;
    }

    /**
     * Returns the stored Date object itself, so changes made through the returned reference also
     * change this entity.
     */
    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimeSpentInMinutes() {
        return timeSpentInMinutes;
    }

    public void setTimeSpentInMinutes(long timeSpentInMinutes) {
        this.timeSpentInMinutes = timeSpentInMinutes;
    }

    public boolean getPendingCreated() {
        return pendingCreated;
    }

    public void setPendingCreated(boolean pendingCreated) {
        this.pendingCreated = pendingCreated;
    }

    public boolean getPendingRemoval() {
        return pendingRemoval;
    }

    public void setPendingRemoval(boolean pendingRemoval) {
        this.pendingRemoval = pendingRemoval;
    }
}
