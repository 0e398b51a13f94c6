/*
 * Holds one activity feed entry: who acted, on which target object, what kind of event it was,
 * when, and a free-text description. LoganSquare builds and writes it through
 * ActivityFeed$$JsonObjectMapper, which reaches the private fields only through the getters and
 * setters here. equals and hashCode rest on eight of the eleven fields, leaving out the actor
 * name, target title and description.
 */
package com.welmevia.data.model.feed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.welmevia.api.converter.FeedDateTypeConverter;
import com.welmevia.api.converter.FeedEventTypeConverter;

import java.util.Date;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityFeed {

    @JsonField
    private String guid;

    @JsonField(typeConverter = FeedDateTypeConverter.class)
    private Date eventTime;

    @JsonField(typeConverter = FeedEventTypeConverter.class)
    private ActivityEventType eventType;

    @JsonField
    private long actorUserId;

    @JsonField
    private String actorName;

    /**
     * Meant to hold one of the ActivityTargetObjectType codes 0 to 2. The mapper sets it from any
     * JSON integer without a range check.
     */
    @ActivityTargetObjectType
    @JsonField
    private int targetObjectType;

    @JsonField
    private String targetObjectGuid;

    @JsonField
    private long targetObjectId;

    @JsonField
    private String targetObjectTitle;

    /**
     * Meant to hold one of the ActivityAction codes. Like targetObjectType, it is stored as given.
     */
    @ActivityAction
    @JsonField
    private int action;

    /**
     * Starts empty, so an entry parsed from JSON without a description key reports an empty
     * string. An explicit JSON null still sets it to null through setDescription.
     */
    @JsonField
    private String description = "";

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public ActivityEventType getEventType() {
        return eventType;
    }

    public void setEventType(ActivityEventType eventType) {
        this.eventType = eventType;
    }

    public long getActorUserId() {
        return actorUserId;
    }

    public void setActorUserId(long actorUserId) {
        this.actorUserId = actorUserId;
    }

    @ActivityTargetObjectType
    public int getTargetObjectType() {
        return targetObjectType;
    }

    public void setTargetObjectType(@ActivityTargetObjectType int targetObjectType) {
        this.targetObjectType = targetObjectType;
    }

    public String getTargetObjectGuid() {
        return targetObjectGuid;
    }

    public void setTargetObjectGuid(String targetObjectGuid) {
        this.targetObjectGuid = targetObjectGuid;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(@ActivityAction int action) {
        this.action = action;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getTargetObjectTitle() {
        return targetObjectTitle;
    }

    public void setTargetObjectTitle(String targetObjectTitle) {
        this.targetObjectTitle = targetObjectTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Compares the primitives first as cheap early exits, then the nullable references, with two
     * nulls counting as equal. eventType uses == because enum constants are unique. actorName,
     * targetObjectTitle and description are not compared, so two entries that differ only in those
     * texts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityFeed feed = (ActivityFeed) o;

        if (actorUserId != feed.actorUserId) return false;
        if (targetObjectType != feed.targetObjectType) return false;
        if (targetObjectId != feed.targetObjectId) return false;
        if (action != feed.action) return false;
        if (guid != null ? !guid.equals(feed.guid) : feed.guid != null) return false;
        if (eventTime != null ? !eventTime.equals(feed.eventTime) : feed.eventTime != null)
            return false;
        if (eventType != feed.eventType) return false;
        return targetObjectGuid != null ? targetObjectGuid.equals(feed.targetObjectGuid) : feed.targetObjectGuid == null;

    }

    /**
     * Mixes the same eight fields as equals in a 31-multiplier chain, so equal entries get equal
     * hashes. Each long is folded by XORing its high word into its low word: actorUserId
     * 4294967301 (high word 1, low word 5) gives 1 XOR 5 = 4. The enum's hashCode is
     * identity-based, so the result can differ between process runs.
     */
    @Override
    public int hashCode() {
        int result = guid != null ? guid.hashCode() : 0;
        result = 31 * result + (eventTime != null ? eventTime.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        result = 31 * result + (int) (actorUserId ^ (actorUserId >>> 32));
        result = 31 * result + targetObjectType;
        result = 31 * result + (targetObjectGuid != null ? targetObjectGuid.hashCode() : 0);
        result = 31 * result + (int) (targetObjectId ^ (targetObjectId >>> 32));
        result = 31 * result + action;
        return result;
    }
}
