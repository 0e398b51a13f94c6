/*
 * Model of an item as exchanged in JSON, with nested value types for alerts, permissions and
 * recurring instances. The mappers read and write these public fields directly, using the key from
 * each @JsonField name attribute, or the Java field name when none is given. Boxed Long, Integer
 * and Boolean fields can hold null for an absent or JSON null value and are then left out on
 * output. Primitive fields always get a value and are always written. Dates use
 * ItemDateTypeConverter, except the alert's timeSpecified.
 */
package com.welmevia.api.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.typeconverters.DefaultDateConverter;
import com.welmevia.api.converter.ItemDateTypeConverter;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.model.item.ItemPreview;

import java.util.Date;

@JsonObject
public class ItemJson
{
	public static final String KEY_END_DATE = "end_date";
	public static final String KEY_START_DATE = "start_date";
	public static final String KEY_PARENT_GUID = "parentGuid";

	/**
	 * KEY_UNREAD_STATUS supplies the key for unreadStatus below.
	 */
	private static final String KEY_TAGS = "tags";
	private static final String KEY_UNREAD_STATUS = "unread";
	private static final String KEY_COMPLETED = "completed";
	private static final String KEY_INSTANCE_DATE = "instance_date_time";

    @JsonField
    public String short_name;
    @JsonField
    public String message;

    @JsonField(name = "parentGuid")
    public String parentGuid;

    /**
     * start_date here is a parsed Date; the instance type's start_date key is instead kept as
     * plain text in Key.
     */
    @JsonField(name = "start_date", typeConverter = ItemDateTypeConverter.class)
    public Date start_date;
    @JsonField(name = "end_date", typeConverter = ItemDateTypeConverter.class)
    public Date end_date;
    @JsonField(name = "recurring_end_date", typeConverter = ItemDateTypeConverter.class)
    public Date RecurringEndDate;
    @JsonField(typeConverter = ItemDateTypeConverter.class)
    public Date time_create;
    @JsonField(typeConverter = ItemDateTypeConverter.class)
    public Date time_last_update;

    /**
     * Each array field is null when its key is missing or its value is not a JSON array, and may
     * contain null slots for non-object elements.
     */
    @JsonField(name = "instances")
    public ItemJsonInstanceIn[] Instances;
    @JsonField
    public String guid;
    @JsonField
    public String title;
    @JsonField
    public String color_value;
    @JsonField
    public String issue_id;
    @JsonField
    public String last_comment;
    @JsonField(name = "last_comment_create_datetime", typeConverter = ItemDateTypeConverter.class)
    public Date last_comment_date;

    @JsonField(name = "alerts")
    public ItemAlertJson[] alerts;
    @JsonField(name = "participants")
    public long[] participants;
    @JsonField(name = "permissions")
    public ItemPermissionJson[] permissions;
    @JsonField(name = "tags")
    public String[] tags;
    @JsonField(name = "previews")
    public ItemPreview[] Previews;
    @JsonField
    public long id;
    @JsonField(name = "time_spent")
    public long TimeSpent;
    @JsonField(name = "time_est")
    public long TimeEstimated;
    /**
     * Boxed so that a JSON null or missing key stays null, instead of 0, and the key is omitted
     * when serialized.
     */
    @JsonField
    public Long last_comment_id;
    @JsonField
    public Long last_comment_user_id;
    @JsonField
    public Long user_id;
    @JsonField
    public Long assignee;
    @JsonField
    public Integer color;
    @JsonField
    public Long parent;
    @JsonField
    public Boolean completed;
    @JsonField(name = KEY_UNREAD_STATUS)
    public Long unreadStatus;

    /**
     * Read from the JSON key children; a JSON null or missing key leaves false.
     */
    @JsonField(name = "children")
    public boolean hasChildren;
    @JsonField(name = "time_track")
    public boolean TimeTracking;

    @JsonField
    public Boolean starred;
    @JsonField
    public Boolean is_all_day;

    @JsonField
    public int category;
    @JsonField
    public int priority;
    /**
     * The mapper creates the item with new before filling it, so these starting values of 1 and 0
     * survive when the keys are absent. An explicit JSON null overwrites them with 0.
     */
    @JsonField(name = "recurring_interval")
    public int RecurringInterval = 1;
    @JsonField(name = "permission")
    public int Permission;
    @JsonField(name = "recurring")
    public int Recurring = 0; /* Default value of "recurring" field */

    /*
     * VO-objects
     */
    @JsonObject
    public static class ItemAlertJson
    {
        @JsonField
        public int timeType;
        @JsonField(name = "repeatInterval")
        public long repeatInterval;
        @JsonField
        public long repeat;
        @JsonField
        public long id;

        @JsonField(name = "time")
        public long time;
        @JsonField(name = "timeSpecified", typeConverter = DefaultDateConverter.class)
        public Date timeSpecified;
    }

    @JsonObject
    public static class ItemPermissionJson
    {
        @JsonField
        public String principal;
        @JsonField(name = "level")
        public int permissionLevel;
    }

    @JsonObject
    public static class ItemJsonInstanceIn
    {
    	/**
    	 * Named status codes; Status is mapped as a plain int, so the mappers never check it
    	 * against these.
    	 */
    	public static int STATUS_COMPLETED = 1;
    	public static int STATUS_DELETED = 2;

        @JsonField(name = "start_date_time", typeConverter = ItemDateTypeConverter.class)
        public Date Date;

        /**
         * Holds the start_date value as the text given, separate from the parsed Date under
         * start_date_time.
         */
        @JsonField(name = "start_date")
        public String Key;

        @JsonField(name = "status")
        public int Status;
    }

    @JsonObject
    public static class ItemJsonInstanceOut
    {
        /**
         * KEY_COMPLETED and KEY_INSTANCE_DATE from the outer class supply the keys for these two
         * fields.
         */
        @JsonField(name = KEY_COMPLETED)
    	public boolean completed;
        @JsonField
    	public String guid;
        @JsonField(name = KEY_INSTANCE_DATE, typeConverter = ItemDateTypeConverter.class)
        public Date instanceDate;
        @JsonField
    	public long id;

    	/**
    	 * Used by the mapper's parse, which creates the object first and fills fields afterwards.
    	 */
    	public ItemJsonInstanceOut() {}

        /**
         * Builds an outgoing instance from an ItemInstance, taking its date and completion flag,
         * and attaches the guid and id given by the caller.
         */
        public ItemJsonInstanceOut(ItemInstance instance, String guid, long id)
        {
        	this.instanceDate = instance.getDateInstanceAveraged();
        	this.completed = instance.getIsCompleted();
        	this.guid = guid;
        	this.id = id;
        }
    }
}
