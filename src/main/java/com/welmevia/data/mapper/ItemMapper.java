/*
 * Converts items between the network form (ItemJson) and the app's Item model, in both directions.
 * unmarshal copies the scalar fields first. It then rebuilds the nested collections: recurring
 * instances, alerts, permissions, participants and tags. Alerts and permissions go through the two
 * sub-mappers held in fields, which are the only state and are shared by every call. marshal walks
 * most fields back into arrays, but the directions are not mirrors: create time, last-comment
 * fields, previews, children and recurring instances are read in unmarshal and never written by
 * marshal.
 */
package com.welmevia.data.mapper;

import androidx.annotation.NonNull;

import com.welmevia.api.json.ItemJson;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAlert;
import com.welmevia.data.model.item.ItemCategory;
import com.welmevia.data.model.item.ItemColorCode;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.model.item.ItemRecurringPeriod;
import com.welmevia.data.model.item.Tag;
import com.welmevia.data.model.permission.ItemPermission;

import java.util.ArrayList;
import java.util.List;

public class ItemMapper implements Mapper<Item, ItemJson> {
    /**
     * Created once per ItemMapper and reused for every permission in both directions.
     */
    private ItemPermissionMapper itemPermissionMapper = new ItemPermissionMapper();
    /**
     * Created once per ItemMapper and reused for every alert in both directions.
     */
    private ItemAlertMapper itemAlertMapper = new ItemAlertMapper();

    @Override
    public Item unmarshal(@NonNull ItemJson itemJson) {
        Item item = Item.instantiateWithDefaults();
        item.setExternalId(itemJson.id);
        item.setExternalParentId(itemJson.parent);
        item.setTitle(itemJson.title);
        item.setUserExternalId(itemJson.user_id);
        item.setCategory(ItemCategory.getByCode(itemJson.category));
        // Dates are kept only when the category set just above supports them, so setCategory must
        // stay before this check; for other categories the JSON start and end dates are dropped.
        if (item.supportDate()) {
            item.setStartDate(itemJson.start_date);
            item.setEndDate(itemJson.end_date);
        }
        item.setShortName(itemJson.short_name);
        item.setIssueId(itemJson.issue_id);
        // Boolean.TRUE.equals turns a missing (null) flag into false instead of failing on
        // unboxing; starred and completed below use the same pattern.
        item.setIsAllDay(Boolean.TRUE.equals(itemJson.is_all_day));
        item.setIsStarred(Boolean.TRUE.equals(itemJson.starred));
        item.setExternalTimeLastUpdate(itemJson.time_last_update);
        item.setTimeCreate(itemJson.time_create);
        item.setIsCompleted(Boolean.TRUE.equals(itemJson.completed));
        item.setPriority(itemJson.priority);
        item.setColor(ItemColorCode.getColorByID(itemJson.color));
        item.setColorValue(itemJson.color_value);
        item.setDescription(itemJson.message);
        item.setExternalAssigneeId(itemJson.assignee);

        item.setGuid(itemJson.guid);
        item.setParentGuid(itemJson.parentGuid);

        // A null Instances array counts as zero entries, so the loop below runs no times and the
        // item still gets an empty, non-null instance list.
        int instancesSize;
        if (null == itemJson.Instances) {
            instancesSize = 0;
        } else {
            instancesSize = itemJson.Instances.length;
        }
        item.setRecurring(ItemRecurringPeriod.fromCode(itemJson.Recurring));
        item.setRecurringInterval(itemJson.RecurringInterval);
        item.setRecurringEndTime(itemJson.RecurringEndDate);

        item.setLastCommentId(itemJson.last_comment_id);
        item.setLastComment(itemJson.last_comment);
        item.setLastCommentDateTime(itemJson.last_comment_date);
        item.setLastCommentUserExternalId(itemJson.last_comment_user_id);

        List<ItemInstance> instances = new ArrayList<>();
        for (int i = 0; i < instancesSize; i++) {
            ItemJson.ItemJsonInstanceIn instance = itemJson.Instances[i];
            ItemInstance itemInstance = new ItemInstance(item, instance.Key, instance.Date);
            itemInstance.setKey(instance.Key);
            // Status is matched against two constants, so completed and deleted can't both be
            // true, and any other status value leaves both flags false.
            itemInstance.setIsCompleted(instance.Status == ItemJson.ItemJsonInstanceIn.STATUS_COMPLETED);
            itemInstance.setIsDeleted(instance.Status == ItemJson.ItemJsonInstanceIn.STATUS_DELETED);
            instances.add(itemInstance);
        }
        item.setRecurringInstances(instances);

        // Starts as an empty array so setAlerts gets a non-null value even when the JSON has no
        // alerts; marshal later relies on getAlerts().length.
        ItemAlert[] alerts = {};
        if (null != itemJson.alerts) {
            alerts = new ItemAlert[itemJson.alerts.length];
            for (int i = 0, b = itemJson.alerts.length; i < b; i++) {
                ItemJson.ItemAlertJson alertJson = itemJson.alerts[i];
                alerts[i] = itemAlertMapper.unmarshal(alertJson);
            }
        }
        item.setAlerts(alerts);
        item.setIsTimeTrackingEnabled(itemJson.TimeTracking);
        item.setTimeSpent(itemJson.TimeSpent);
        item.setTimeEstimated(itemJson.TimeEstimated);
        item.setPermission(itemJson.Permission);

        List<ItemPermission> itemPermissions = new ArrayList<>();
        // Unlike the other collections, this loop has no null check, so itemJson.permissions must
        // be present, though it may be empty.
        for (ItemJson.ItemPermissionJson permissionJson : itemJson.permissions) {
            ItemPermission permission = itemPermissionMapper.unmarshal(permissionJson);
            permission.setItemId(item.getId());
            itemPermissions.add(permission);
        }
        item.setPermissions(itemPermissions);

        List<ItemParticipant> participants = new ArrayList<>();
        // A null participants array yields an empty list; each entry is built from the JSON item
        // id and one participant id.
        if (itemJson.participants != null) {
            for (long participantExternalId : itemJson.participants) {
                participants.add(new ItemParticipant(itemJson.id, participantExternalId));
            }
        }
        item.setParticipants(participants);
        item.setPreviews(itemJson.Previews);

        List<Tag> tags = new ArrayList<>();
        if (null != itemJson.tags) {
            // JSON carries only tag names, so each Tag gets just its name; a name repeated in the
            // array produces two Tag objects.
            for (String tagName : itemJson.tags) {
                Tag tag = new Tag();
                tag.setName(tagName);
                tags.add(tag);
            }
        }
        item.setTagsWithThisItem(tags);

        // A null unread status becomes 0, so a JSON object without unreadStatus yields an item
        // with unread status 0.
        item.setUnreadStatus(itemJson.unreadStatus == null ? 0 : itemJson.unreadStatus);
        item.setChildren(itemJson.hasChildren);

        return item;
    }

    /**
     * Writes the start and end dates for every category, unlike unmarshal, which guards them with
     * supportDate.
     */
    @Override
    public ItemJson marshal(@NonNull Item item) {
        ItemJson itemJson = new ItemJson();
        itemJson.id = item.getExternalId();
        itemJson.guid = item.getGuid();
        itemJson.parent = item.getExternalParentId();
        itemJson.parentGuid = item.getParentGuid();
        itemJson.title = item.getTitle();
        itemJson.issue_id = item.getIssueId();
        itemJson.short_name = item.getShortName();
        itemJson.user_id = item.getUserExternalId();
        itemJson.start_date = item.getStartDate();
        itemJson.end_date = item.getEndDate();
        itemJson.is_all_day = item.getIsAllDay();
        itemJson.starred = item.getIsStarred();
        itemJson.time_last_update = item.getExternalTimeLastUpdate();
        itemJson.completed = item.getIsCompleted();
        itemJson.priority = item.getPriority();
        // getCategory() and getRecurring() are dereferenced directly, so the item must have both
        // set; color is the only one mapped null-safely, becoming null when absent.
        itemJson.category = item.getCategory().code;
        itemJson.color = item.getColor() != null ? item.getColor().id : null;
        itemJson.color_value = item.getColorValue();
        itemJson.message = item.getDescription();
        itemJson.assignee = item.getExternalAssigneeId();
        itemJson.Recurring = item.getRecurring().ordinal();
        itemJson.RecurringInterval = item.getRecurringInterval();
        itemJson.RecurringEndDate = item.getRecurringEndTime();

        // Alerts are converted index by index into an array of the same length, so getAlerts()
        // must return a non-null array.
        itemJson.alerts = new ItemJson.ItemAlertJson[item.getAlerts().length];
        for (int i = 0, b = item.getAlerts().length; i < b; i++) {
            itemJson.alerts[i] = itemAlertMapper.marshal(item.getAlerts()[i]);
        }
        itemJson.TimeTracking = item.getIsTimeTrackingEnabled();
        itemJson.TimeEstimated = item.getTimeEstimated();
        itemJson.TimeSpent = item.getTimeSpent();

        // The collection is copied into a new list and then into an array, giving exactly one JSON
        // entry per permission in iteration order.
        final List<ItemPermission> itemPermissions = new ArrayList<>(item.getPermissions());
        final ItemPermission[] permissionArray
                = itemPermissions.toArray(new ItemPermission[itemPermissions.size()]);
        final ItemJson.ItemPermissionJson[] jsonPermissionArray
                = new ItemJson.ItemPermissionJson[permissionArray.length];
        for (int i = 0; i < permissionArray.length; i++) {
            final ItemPermission permission = permissionArray[i];
            jsonPermissionArray[i] = itemPermissionMapper.marshal(permission);
        }
        itemJson.permissions = jsonPermissionArray;

        List<ItemParticipant> participants = item.getParticipants();
        // Participant ids are unboxed into a primitive array sized to the list; for example, two
        // participants with external ids 5 and 9 yield [5, 9].
        long[] participantsExternalIds = new long[participants.size()];
        for (int i = 0; i < participants.size(); i++) {
            participantsExternalIds[i] = participants.get(i).getContactParticipantExternalId();
        }
        itemJson.participants = participantsExternalIds;

        List<Tag> tags = item.getTagsWithThisItem();
        // Only tag names go back to JSON; any other Tag state is dropped.
        String[] tagStringArray = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            tagStringArray[i] = tags.get(i).getName();
        }
        itemJson.tags = tagStringArray;

        itemJson.unreadStatus = item.getUnreadStatus();
        return itemJson;
    }
}
